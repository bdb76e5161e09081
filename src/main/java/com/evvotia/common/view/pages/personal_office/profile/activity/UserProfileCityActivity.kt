/*
 * Hosts UserProfileCityFragment in the content container using a base state model, a base view
 * model and a presenter with no behaviour of its own. executePendingTransactions runs the commit
 * right away, so the fragment is attached before onCreate returns rather than on a later pass of
 * the main thread.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity

import android.os.Bundle
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityProfileCityBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileCityFragment

class UserProfileCityActivity : BaseActivity<UserProfileCityActivityPresenter, BaseStateModel, BaseViewModel>() {
    private lateinit var binding: ActivityProfileCityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileCityBinding.inflate(layoutInflater)

        setContentView(binding.root)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, UserProfileCityFragment()).commit()
        supportFragmentManager.executePendingTransactions()
    }

    override fun onCreateStateModel(): BaseStateModel  = BaseStateModel()
    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()
    override fun onCreatePresenter(): UserProfileCityActivityPresenter = UserProfileCityActivityPresenter()
}
