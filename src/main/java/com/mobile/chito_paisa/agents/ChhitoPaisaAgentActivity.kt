/*
 * Activity whose onCreate runs BaseActivity's setup and then shows the activity_chhito_paisa_agent
 * layout; it adds nothing more.
 */
package com.mobile.chito_paisa.agents

import android.os.Bundle

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseActivity

class ChhitoPaisaAgentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chhito_paisa_agent)
    }

}
