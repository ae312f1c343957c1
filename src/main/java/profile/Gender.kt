package profile

/**
 * The user's gender as the profile forms offer it; label is the option text and the value
 * read back from the form.
 */
enum class Gender(val label: String) {
    Male("Male"),
    Female("Female"),
    Unspecified("Unspecified");

    companion object {
        fun from(label: String): Gender? = entries.find { it.label == label }
    }
}
