package unnamed

/** The location permission question of the station number screen (its view model holds one). */
class GeoLocationPermissionDialog
