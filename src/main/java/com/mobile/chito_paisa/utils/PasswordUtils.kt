/*
 * Watches a password field and, after every edit, sets four rule icons in the given view to passed
 * or failed: length, an uppercase letter, a digit and a symbol. The icons are looked up on each
 * change, so the view must contain oneImage through fourImage for as long as the listener stays
 * attached.
 */
package com.mobile.chito_paisa.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.utils.validator.Validate

class PasswordUtils {
    fun validatePasswordMessageField(view: View, passwordET: EditTextFormView){
        passwordET.getEditText().addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Needs 8 to 16 characters of any kind, so 'abc' fails and 'abcdefgh' passes.
                view.findViewById<AppCompatImageView>(R.id.oneImage).changeLeftDrawable(value =
                    Validate.isValidToRegex(s.toString(), "^.{8,16}$")
                )
                view.findViewById<AppCompatImageView>(R.id.twoImage).changeLeftDrawable(value =
                    Validate.isValidToRegex(s.toString(), ".*[A-Z].*")
                )
                // One digit anywhere is enough, so 'pass1word' passes.
                view.findViewById<AppCompatImageView>(R.id.threeImage).changeLeftDrawable(value =
                    Validate.isValidToRegex(s.toString(), ".*\\d+.*")
                )
                // Any character that is not an ASCII letter or digit counts, so a space or an
                // accented letter also passes.
                view.findViewById<AppCompatImageView>(R.id.fourImage).changeLeftDrawable(value =
                    Validate.isValidToRegex(s.toString(), ".*[^a-zA-Z0-9].*")
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }
}
