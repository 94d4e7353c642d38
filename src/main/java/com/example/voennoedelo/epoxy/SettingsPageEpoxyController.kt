/*
 * Builds the settings screen as an Epoxy list made of a font-size spinner block, an optional
 * privacy button and an about block. The host supplies callbacks for spinner selection, Context
 * lookup, privacy clicks and style-resource lookup. Assigning currentFontSize refreshes the cached
 * style ids and requests a rebuild, and buildModels then recreates the models from the current
 * values. Each nested model binds its own layout through ViewBindingKotlinModel.
 */
package com.example.voennoedelo.epoxy

import android.content.Context
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.airbnb.epoxy.EpoxyController
import com.example.voennoedelo.R
import com.example.voennoedelo.databinding.AboutBlockBinding
import com.example.voennoedelo.databinding.FontSettingsBlockBinding
import com.example.voennoedelo.databinding.PrivacySettingsButtonBinding

class SettingsPageEpoxyController(
    val spinnerSelectedItemListener: AdapterView.OnItemSelectedListener,
    val onContextNeeded: () -> Context?,
    private val isPrivacyButtonVisible: Boolean,
    private val privacyButtonClickHandler: () -> Unit,
    private val getTextSizeResIdBySizeName: () -> Int,
    private val getHeaderSizeResIdBySizeName: () -> Int
) : EpoxyController() {

    /**
     * Style ids handed to AboutBlock; they stay at the normal sizes until currentFontSize first
     * changes.
     */
    private var textSizeResId: Int = R.style.TextSizeNormal
    private var headerSizeResId: Int = R.style.HeaderSizeNormal

    /**
     * Assigning a different name re-reads both style ids through the lookup callbacks, which
     * receive no argument, so they must already reflect the new size; a rebuild is requested even
     * when the name is unchanged.
     */
    var currentFontSize: String = "Normal"

        set(value) {
            if (field != value) {
                field = value
                textSizeResId = getTextSizeResIdBySizeName.invoke()
                headerSizeResId = getHeaderSizeResIdBySizeName.invoke()
            }
            requestModelBuild()
        }

    override fun buildModels() {
        // The font block is left out entirely while the callback returns null, so the list can
        // hold only the other blocks.
        onContextNeeded()?.let {
            FontSettingBlock(it, spinnerSelectedItemListener, currentFontSize)
                .id("fontSettingsBlock")
                .addTo(this)
        }

        if (isPrivacyButtonVisible) {
            PrivacySettingsButton(privacyButtonClickHandler)
                .id("privacySettingsButton")
                .addTo(this)
        }

        // Fixed string ids let Epoxy match each block across rebuilds; as data classes, models
        // with equal constructor values compare equal.
        AboutBlock(textSizeResId, headerSizeResId)
            .id("aboutBlock")
            .addTo(this)
    }

    data class FontSettingBlock(val context: Context,
                                val spinnerSelectedItemListener: AdapterView.OnItemSelectedListener,
                                val currentFontSizeName: String) : ViewBindingKotlinModel<FontSettingsBlockBinding> (R.layout.font_settings_block) {
        override fun FontSettingsBlockBinding.bind() {
            val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(
                context,
                R.array.font_sizes_array,
                android.R.layout.simple_spinner_item
            )

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerFontSize.adapter = adapter
            // The listener is attached before setSelection, so the selection made here can reach
            // it too.
            spinnerFontSize.onItemSelectedListener = spinnerSelectedItemListener
            spinnerFontSize.setSelection(getSelectionBySizeName(currentFontSizeName))
        }

        /**
         * Maps a size name to a spinner position, e.g. "Large" gives 1; any unknown name falls
         * back to 0, the same as "Normal".
         */
        private fun getSelectionBySizeName(fontSizeName: String): Int {
            return when (fontSizeName) {
                "Normal" -> 0
                "Large" -> 1
                "XLarge" -> 2
                else -> 0
            }
        }

    }

    data class AboutBlock(
        val textSizeResId: Int,
        val titleSizeResId: Int
    ) : ViewBindingKotlinModel<AboutBlockBinding>(R.layout.about_block) {

        private val aboutString =
            "Военное дело – это проект обо всём, что связано с вооружением.\n" +
                    "Главные новости страны и мира о новинках вооружения, яркие фото и захватывающие видео, репортажи с выставок и салонов военной техники, исторические хроники, аналитические статьи и обзоры. Мы не занимаемся пропагандой милитаризма, а просто рассказываем нашим читателям о самом интересном. Ещё древние римляне говорили, что тот, кто хочет мира, должен готовиться к войне. А значит наш проект – самый мирный в мире. Добро пожаловать!\n" +
                    "Будьте в курсе последних событий – читайте Военное дело!\n" +
                    "\n" +
                    "E-mail: info@media.example\n" +
                    "\nНаименование СМИ: Военное дело\n" +
                    "\nДата регистрации: 19.07.2019\n" +
                    "\nВерсия: 4.1.0\n"

        override fun AboutBlockBinding.bind() {
            aboutText.setText(aboutString)
            // Text appearance is reapplied on every bind, so a rebuilt AboutBlock carrying new ids
            // restyles a reused view.
            aboutText.setTextAppearance(textSizeResId)
            aboutTitle.setTextAppearance(titleSizeResId)
        }
    }

    data class PrivacySettingsButton(
        val onClickHandler: () -> Unit
    ) : ViewBindingKotlinModel<PrivacySettingsButtonBinding>(R.layout.privacy_settings_button) {

        override fun PrivacySettingsButtonBinding.bind() {
            // Each bind replaces the view's previous click listener with this model's handler.
            privacySettingsButton.setOnClickListener {
                onClickHandler.invoke()
            }
        }
    }
}
