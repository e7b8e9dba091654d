package unnamed

/**
 * Each constant carries its own name in lowercase as a string key, private to the enum.
 */
public enum class TopBarIcon(private val text: String) {
    // Контекстное меню с бонусами
    BURGER_WITH_BONUSES("burger_with_bonuses"),

    // Контекстное меню
    BURGER("burger"),

    // Кнопка закрытия контектного меню
    BURGER_CLOSE("burger_close"),

    // Кнопка закрытия
    CLOSE("close"),

    // Кнопка закрытия справа
    CLOSE_RIGHT("close_right"),

    // Кнопка назад
    BACK("back"),

    HIDE("hide"),

    // Прозрачная заглушка
    TRANSPARENT("transparent"),

    TEMPORARY_UNAVAILABLE("temporary_unavailable"),

    LITTLE_CLOSE_RIGHT("little_close_right")
    ;

    companion object {}
}
