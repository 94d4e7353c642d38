/*
 * Builds the settings list by attaching a SettingsPageEpoxyController to the layout's RecyclerView
 * and giving it callbacks. A spinner choice is stored through FontSizes and written into
 * controller.currentFontSize. The two size lambdas read that property each time they run, so they
 * follow the latest choice. Whether the privacy button shows is read once from the consent manager
 * when the view is created; its click opens the options form for the current activity.
 */
package com.example.voennoedelo.fragments

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.example.voennoedelo.R
import com.example.voennoedelo.ads.GoogleAdsConsentManager
import com.example.voennoedelo.databinding.FragmentEpoxyListBinding
import com.example.voennoedelo.epoxy.SettingsPageEpoxyController

class SettingsFragment : Fragment(R.layout.fragment_epoxy_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val consentManager = GoogleAdsConsentManager.getInstance(requireContext())
        // lateinit lets the listener and lambdas below name controller before its constructor
        // returns; they only touch it when invoked later, by which time it is assigned.
        lateinit var controller: SettingsPageEpoxyController
        controller = SettingsPageEpoxyController(
            spinnerSelectedItemListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val sizeName = parent.getItemAtPosition(position).toString()
                    FontSizes.storeSizeName(requireContext(), sizeName)
                    controller.currentFontSize = sizeName
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            },
            onContextNeeded = { context },
            isPrivacyButtonVisible = consentManager.isPrivacyOptionsRequired,
            privacyButtonClickHandler = { consentManager.showPrivacyOptionsForm(requireActivity()) {} },
            getTextSizeResIdBySizeName = { FontSizes.getTextSizeResIdBySizeName(controller.currentFontSize) },
            getHeaderSizeResIdBySizeName = { FontSizes.getHeaderSizeResIdBySizeName(controller.currentFontSize) }
        )
        FragmentEpoxyListBinding.bind(view).recyclerView.setController(controller)
        // Runs after setController, so the stored size name is given to the controller that is
        // already attached to the list.
        controller.currentFontSize = FontSizes.getStoredSizeName(requireContext())
    }
}
