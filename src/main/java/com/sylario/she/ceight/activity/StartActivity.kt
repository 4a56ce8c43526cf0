/*
 * Entry screen that asks PrivacyDialog.showPrivacy whether to prompt before opening
 * LauncherActivity; accepting the prompt opens it, and declining only closes this screen.
 */
package com.sylario.she.ceight.activity

import com.sylario.she.ceight.R
import com.sylario.she.ceight.base.BaseActivity
import com.sylario.she.ceight.view.PrivacyDialog
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        if (!PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    startActivity<LauncherActivity>()
                    finish()
                }

                override fun onNegtiveClick() {
                    finish()
                }
            })
        ) {
            // When showPrivacy returns false, the listener is not relied on and the launcher opens
            // right away.
            startActivity<LauncherActivity>()
            finish()
        }
    }
}
