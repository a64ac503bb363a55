/*
 * Hosts the statement screen on top of SessionActivity, loading its layout and playing a
 * right-to-left slide when it opens.
 */
package com.mobile.chito_paisa.statement

import android.os.Bundle
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class StatementActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statement)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

    }
}
