/*
 * Turns the fields of a concrete response subclass into label and value rows for display. It uses
 * reflection, so each subclass only declares its fields. Fields whose names look like amounts are
 * formatted as currency with an "NPR " prefix.
 */
package moc.spn.sbil.lellaw.insurance

import java.text.DecimalFormat
import java.util.Locale

import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

abstract class InsuranceCheckPolicyData : ServicesResponse() {

    /**
     * Reads only the fields declared on the runtime subclass, not inherited ones, in whatever
     * order reflection returns them, which is not guaranteed. Null and empty-string values are
     * skipped, so they produce no row.
     */
    fun getDetailList(): ArrayList<InsuranceTextValue> {
        val arrayList = ArrayList<InsuranceTextValue>()
        val fields =  this::class.java.declaredFields

        for (field in fields)
        {
            if(!field.name.equals("CREATOR",true))
            {
                field.isAccessible = true
                val value = field.get(this)
                if(value != "" && value != null)
                {
                    val insuranceTextValue = InsuranceTextValue()
                    var text = ""
                    val fieldName = field.name
                    if(fieldName.contains("_"))
                    {
                        for(s in fieldName.split("_"))
                        {
                            // Each part gets a trailing space, so policy_number becomes "Policy
                            // Number " while a name without an underscore, such as amount, becomes
                            // "Amount".
                            text += s.capitalize(Locale.getDefault()) + " "
                        }
                    }else {
                        text += fieldName.capitalize(Locale.getDefault())
                    }

                    insuranceTextValue.text = text
                    if(containsAmount(field.name)){
                        // Only String, Double and Int are handled here; any other type matches no
                        // branch and leaves value unassigned. A non-numeric String throws
                        // NumberFormatException in currencyFormat.
                        when(value)
                        {
                            is String -> {
                                insuranceTextValue.value = "NPR " + currencyFormat(value)
                            }

                            is Double -> {
                                insuranceTextValue.value = "NPR " + currencyFormat(value.toString())
                            }

                            is Int -> {
                                insuranceTextValue.value = "NPR " + currencyFormat(value.toString())
                            }
                        }
                    }else {
                        insuranceTextValue.value = value.toString()
                    }

                    arrayList.add(insuranceTextValue)
                }
            }
        }

        return arrayList;
    }

    /**
     * The test is a case-insensitive substring match, so names such as total_amount or late_fine
     * both get currency formatting.
     */
    private fun containsAmount(field: String): Boolean {
        return field.lowercase(Locale.getDefault()).contains("amount") || field.lowercase(Locale.getDefault()).contains("fine")
    }

    private fun currencyFormat(s: String): String {
        // Always shows two decimals with groups of three, so 1234567.5 becomes 1,234,567.50. The
        // separators follow the default locale's symbols.
        return DecimalFormat("###,###,##0.00").format(s.toDouble())
    }
}
