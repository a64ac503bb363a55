/*
 * Names two enum constants and resolves text to one of them.
 */
package moc.spn.sbil.lellaw.packageName

enum class PackageName(name: String) {
    Thaili("Thaili"),
    PayTime("PayTime");

    override fun toString(): String {
        // Returns the constant's own enum name, such as PayTime.
        return name
    }

    companion object{
        /**
         * Matches ignoring case, so "paytime" gives PayTime, while null or any unrecognised text
         * gives Thaili.
         */
        fun getPackage(s:String?):PackageName{
            if(s==null)
                return Thaili
            return when{
                s.equals("Thaili", true)    -> Thaili
                s.equals("PayTime",true)    -> PayTime
                else -> Thaili
            }
        }
    }
}
