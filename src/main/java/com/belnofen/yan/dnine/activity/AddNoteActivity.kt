/*
 * Collects a title, weather and content from three text fields and stores them as a NoteEntity
 * stamped with the current date and weekday, then closes the screen. initView wires the top bar:
 * the back button finishes, and the right check icon runs onSaveClick. onDeferredAction posts
 * launchPicker onto the top bar's queue, so the request for a single picture runs after the
 * current UI work. launchPicker returns without launching when pickLauncher is null.
 */
package com.belnofen.yan.dnine.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import com.belnofen.yan.dnine.AppIds
import com.belnofen.yan.dnine.base.BaseActivity
import com.belnofen.yan.dnine.entity.NoteEntity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.MediaPickerParameter
import yued.migyan.mweiwen.dnine.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddNoteActivity : BaseActivity() {
    /**
     * Launcher for the media picker; launchPicker reads it and does nothing while it is null.
     */
    private var pickLauncher: ActivityResultLauncher<MediaPickerParameter>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_add_note
    }

    override fun initView() {
        findViewById<QMUITopBarLayout>(AppIds.topBar).setTitle("添加")
        findViewById<QMUITopBarLayout>(AppIds.topBar).addLeftBackImageButton().setOnClickListener(View.OnClickListener {
            this@AddNoteActivity.onBackClick(
                it
            )
        })
        findViewById<QMUITopBarLayout>(AppIds.topBar).addRightImageButton(
            R.mipmap.icon_complete,
            R.id.qmui_dialog_edit_right_icon
        ).setOnClickListener(View.OnClickListener { this@AddNoteActivity.onSaveClick(it) })
        loadAds(findViewById<FrameLayout>(AppIds.adContainer), findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun onDeferredAction() {
        super.onDeferredAction()
        findViewById<QMUITopBarLayout>(AppIds.topBar).post { launchPicker() }
    }

    private fun launchPicker() {
        val launcher = pickLauncher ?: return
        val pickModel = MediaPickerParameter()
        pickModel.picture()
        pickModel.max(1)
        launcher.launch(pickModel)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Checks the trimmed fields in a fixed order: content, then weather, then title. The first
     * blank one shows a tip on the top bar and returns without saving, so a field holding only
     * spaces counts as blank.
     */
    private fun onSaveClick(view: View) {
        val content = findViewById<EditText>(AppIds.etContent).text.toString().trim()
        if (content.isEmpty()) {
            findViewById<QMUITopBarLayout>(AppIds.topBar).let { showNormalTip(it, "请先输入时间轴内容") }
        } else {
            val tianqi = findViewById<EditText>(AppIds.etWeather).text.toString().trim()
            if (tianqi.isEmpty()) {
                findViewById<QMUITopBarLayout>(AppIds.topBar).let { showNormalTip(it, "请先输入天气") }
            } else {
                val title = findViewById<EditText>(AppIds.etTitle).text.toString().trim()
                if (title.isEmpty()) {
                    findViewById<QMUITopBarLayout>(AppIds.topBar).let { showNormalTip(it, "请先输入标题") }
                } else {

                val note = NoteEntity()
                note.content = content
                note.title = title
                note.tianqi = tianqi
                // The first pattern gives a hyphen-separated four-digit year, two-digit month and
                // two-digit day. The second format is built without a Locale, so it uses the
                // default locale and writes the full weekday name.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val sdf1 = SimpleDateFormat("EEEE")
                note.timeStr = sdf.format(Date())
                note.xingqi = sdf1.format(Date())
                // save() is called before finish(), so the screen closes only after the save call
                // returns.
                note.save()
                finish()
            }}
        }

    }

}
