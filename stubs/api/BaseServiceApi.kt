// Stands in for the maker's server API, which cannot be reached here: each answer is read from a
// JSON file in a folder it is given (by default "server" in the app's files folder), where a test
// or the device's owner puts the data. A missing file answers null, as an unreachable server does.
package api

import android.content.Context
import com.dranoren.yilive.data.bean.ResourceManageBean
import com.dranoren.yilive.data.bean.ReutBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsalia.common.data.bean.GoodInfoWrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** The server API, answering from the JSON files in [folder]. */
class BaseServiceApi(private val folder: File) {
    constructor(context: Context) : this(File(context.filesDir, "server"))

    /** The resource list (stickers): `resource_manage.json`, a {code, data, msg} object. */
    suspend fun getResourceManage(): ReutBean<ResourceManageBean>? =
        read("resource_manage.json", object : TypeToken<ReutBean<ResourceManageBean>>() {})

    /** The VIP goods on sale: `goods.json`, a list of {id, name, price}. */
    suspend fun getGoodList(): List<GoodInfoWrap>? = read("goods.json", object : TypeToken<List<GoodInfoWrap>>() {})

    /** Sends a feedback [content]: appended as one line to `feedback.txt`. */
    suspend fun postFeedback(content: String) = withContext(Dispatchers.IO) {
        folder.mkdirs()
        File(folder, "feedback.txt").appendText(content.replace('\n', ' ') + "\n")
    }

    private suspend fun <T> read(name: String, type: TypeToken<T>): T? = withContext(Dispatchers.IO) {
        val file = File(folder, name)
        if (file.isFile) Gson().fromJson<T>(file.readText(), type.type) else null
    }
}
