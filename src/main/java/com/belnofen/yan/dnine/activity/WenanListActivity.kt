/*
 * Shows 20 consecutive MingyanModel rows starting at a random offset and copies a tapped row's
 * content to the clipboard. The top bar takes its text from the "title" extra, and the back button
 * finishes. Every branch of the when on title is empty, so the title changes nothing but the bar
 * text.
 */
package com.belnofen.yan.dnine.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belnofen.yan.dnine.AppIds
import com.belnofen.yan.dnine.adapter.MingyanAdapter
import com.belnofen.yan.dnine.base.BaseActivity
import com.belnofen.yan.dnine.entity.MingyanModel
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.litepal.LitePal
import yued.migyan.mweiwen.dnine.R
import java.util.Random

class WenanListActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_wenan_list
    }

    /**
     * Assigned in initView before the list and the click listener use it.
     */
    private lateinit var adapter: MingyanAdapter

    override fun initView() {
        val title: String? = intent.getStringExtra("title")
        findViewById<QMUITopBarLayout>(AppIds.topBar).setTitle(title)
        findViewById<QMUITopBarLayout>(AppIds.topBar).addLeftBackImageButton()
                .setOnClickListener { onBackClick(it) }
        when (title) {
            "情感文案" -> {}
            "新年文案" -> {}
            "早安晚安" -> {}
        }
        // The offset is 0 to 119 and the limit is 20. With an offset of 100 the list holds rows
        // 100 to 119, or fewer if the table ends sooner.
        val rows = LitePal.limit(20)
                .offset(Random().nextInt(120))
                .find(MingyanModel::class.java)

        adapter = MingyanAdapter ()
        adapter.setList(rows)
        findViewById<RecyclerView>(AppIds.recyclerView).layoutManager =
                LinearLayoutManager(context)
        findViewById<RecyclerView>(AppIds.recyclerView).let { mrecycler ->
            mrecycler.adapter = adapter
            adapter.setOnItemClickListener { itemAdapter, view, position ->
                copyItemToClipboard(itemAdapter, view, position)
            }

        }
        loadAds(findViewById<FrameLayout>(AppIds.adContainer),findViewById<FrameLayout>(AppIds.bannerContainer))

    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Reads the row through the adapter argument and casts it to MingyanModel, which holds because
     * only this screen's MingyanAdapter calls it.
     */
    private fun copyItemToClipboard(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("simple text", (adapter.getItem(position) as MingyanModel).content))
        findViewById<QMUITopBarLayout>(AppIds.topBar).let { showSuccessTip(it, "复制成功") }
    }
}
