package unnamed

import androidx.lifecycle.ViewModel

/**
 * The activity's session scope shared by its screens (the map holds it for the activity's
 * lifetime).
 */
class SessionViewModel : ViewModel()
