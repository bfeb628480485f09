/*
 * Adapter that lists the library's languages and shows a check mark on the row whose code equals
 * selected. Tapping a row moves the mark, reports the code to the listener, and rebinds the old
 * and new rows. Binding refreshes selectedPosition whenever the bound row matches selected, so it
 * follows the marked row once that row has been bound.
 */
package com.sample.alarmio.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coder.apps.space.library.extension.LanguageInfo
import coder.apps.space.library.extension.beGone
import coder.apps.space.library.extension.beVisible

import coder.apps.space.library.helper.getCurrentLanguage
import com.sample.alarmio.databinding.LayoutRowItemLanguageBinding

class LanguageAdapter(val context: Context,private val listener: ((String) -> Unit)?) :
    RecyclerView.Adapter<LanguageAdapter.DataViewHolder>() {

    /**
     * Stays 0 until the matching row is bound. If a tap comes before that, row 0 is the one
     * redrawn as the old position.
     */
    private var selectedPosition = 0
    private var oldSelectedPosition = -1
    private var languages: List<LanguageInfo> = mutableListOf()
    /**
     * The initial check mark comes from the saved language.
     */
    private var selected: String = context.getCurrentLanguage()

    init {
        // Replaces the empty initial list before any row can be bound.
        languages = coder.apps.space.library.extension.languages()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = LayoutRowItemLanguageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return DataViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val language = languages[position]
        holder.binding.textLanguage.text = language.languageName
        holder.binding.textLanguage.isSelected = true

            holder.binding.imageView.setImageResource(language.icon)


        if (selected == language.languageCode) {
            holder.binding.buttonSelected.beVisible()
            selectedPosition = position
        } else {
            holder.binding.buttonSelected.beGone()
        }
        // The click handler captures this bind's position. For example, tapping row 3 while row 1
        // is marked sets old to 1 and new to 3, updates selected, notifies the listener, and
        // rebinds both rows so only row 3 keeps the mark.
        holder.binding.root.setOnClickListener {
            oldSelectedPosition = selectedPosition
            selectedPosition = position
            selected = language.languageCode
            listener?.invoke(selected)
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    class DataViewHolder(val binding: LayoutRowItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
