package ru.sytetor.android.presentation.documents

/** The documents of the legacy list; key is the document's static data type on the server (GET static_data/{key}). */
enum class DocumentType(val key: String) {
    AGREEMENT("agreement"),
    AGREEMENT_KAZ("agreement_kz"),
    AGREEMENT_KGZ("agreement_kg"),
    PDN("pdn"),
    ABOUT_US("about_us")
}
