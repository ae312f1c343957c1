// Stand-in for the 1plusX audience SDK's consent standards.
package ope.model

enum class ConsentStandard(val typeString: String) { TCF_2("tcf2") }
