package dossier

import jt.c_2

data class GetDossierApiResponse(
    @c_2("data")
    val data: List<DossierItem>
) {
    class DossierItem(
        @c_2("id")
        val id: Long,
        @c_2("type")
        val type: DossierType,
        @c_2("label")
        val label: String?,
        @c_2("slug")
        val slug: String?
    ) {
        /**
         * Wire values are the upper-case strings in the annotations. Kotlin code refers to the
         * constant names, including Toptic.
         */
        enum class DossierType {
            @c_2("STANDARD")
            Standard,

            @c_2("BRAND")
            Brand,

            @c_2("PROGRAM")
            Program,

            @c_2("TOPIC")
            Toptic
        }
    }
}
