package com.dranoren.yilive.module.work

import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R
import com.dranoren.yilive.module.base.FragmentAttachActivity
import com.dranoren.yilive.module.processing.PreviewActivity
import com.welsalia.base.util.FragmentLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** My works: the list of the pictures folder, selection, select all, delete behind the confirm dialog, preview. */
@RunWith(RobolectricTestRunner::class)
class WorkListTest {

    private val folder get() = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

    @After
    fun tearDown() = stopKoin()

    private fun open(): FragmentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, WorkListFragment::class.java.name)
        return Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
    }

    /** Idles the main looper until the folder's listing (read on the IO dispatcher) reaches the list. */
    private fun settle(list: RecyclerView, count: Int) {
        val end = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
        } while ((list.adapter!!.itemCount != count || list.childCount != count) && System.currentTimeMillis() < end)
        assertEquals(count, list.adapter!!.itemCount)
    }

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun clickInDialog(text: String) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.window!!.decorView.find(text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun selectAllThenDeleteAfterConfirmingKeepsThemOnCancel() {
        val files = (1..3).map { File(folder, "work$it.gif").apply { writeBytes(byteArrayOf(1, 2, 3)) } }
        val host = open()
        val root = host.findViewById<View>(android.R.id.content)
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        settle(list, 3)
        val fragment = host.supportFragmentManager.fragments.single() as WorkListFragment
        assertEquals("我的作品", fragment.topBar!!.titleView!!.text.toString())
        val selectAll = root.find("全选")!!
        val delete = root.find("删除")!!
        assertFalse(selectAll.isShown || delete.isShown)
        assertFalse(host.findViewById<View>(R.id.work_list_empty).isShown)

        // A long press starts selection mode with that picture marked.
        list.getChildAt(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(selectAll.isShown && delete.isShown)
        fun marked() = (0 until list.childCount).count { list.getChildAt(it).findViewById<View>(R.id.ivCheck).isShown }
        assertEquals(1, marked())
        selectAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, marked())

        delete.performClick()
        clickInDialog("取消")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(files.all { it.exists() })
        assertEquals(3, marked())

        delete.performClick()
        clickInDialog("删除")
        assertTrue(files.none { it.exists() })
        settle(list, 0)
        assertTrue(host.findViewById<View>(R.id.work_list_empty).isShown)
        assertFalse(selectAll.isShown || delete.isShown)
    }

    @Test
    fun tapOutsideSelectionModeOpensThePreview() {
        val file = File(folder, "work.gif").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val host = open()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        settle(list, 1)
        list.getChildAt(0).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, intent.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
        assertEquals(file.path, intent.getStringExtra("path"))
        val preview = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        assertTrue(preview.supportFragmentManager.fragments.single() is PreviewActivity)
    }
}
