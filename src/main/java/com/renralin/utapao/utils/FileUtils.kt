package com.renralin.utapao.utils

import android.content.Context
import android.content.ContextWrapper

import com.renralin.utapao.utils.attachFile.model.AttachFile

import java.io.File

/**
 * Attachment lists hold the pictures (type_id 2) first and at most one add button entry (type_id
 * 1) last.
 */
object FileUtils {

    /**
     * Deletes the pictures this app made: the compressed copies in the private "imageDir" folder
     * and the camera's working files in the EasyImageCache folder.
     */
    fun deleteFile(context: Context) {
        val folders = listOf(
            ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE),
            File(context.cacheDir, Configs.EasyImageCache)
        )
        for (folder in folders) {
            folder.listFiles()?.forEach { it.delete() }
        }
    }

    /**
     * True when no add button should be appended: the list already has one, or it holds maxFile
     * pictures.
     */
    fun isButtonAddFile(list: ArrayList<AttachFile>, maxFile: Int): Boolean {
        return list.any { it.type_id == 1 } || list.count { it.type_id == 2 } >= maxFile
    }

    /**
     * Returns a new list: the pictures, a picture for path (when fewer than maxFile are held), then
     * the add button while there is still room for another picture.
     */
    fun setPathToModel(path: String, list: ArrayList<AttachFile>, maxFile: Int): ArrayList<AttachFile> {
        val listNew = ArrayList(list.filter { it.type_id == 2 })
        if (listNew.size < maxFile) {
            listNew.add(AttachFile(0, 2, path, File(path).name, "", "", 0, 0, ""))
        }
        if (listNew.size < maxFile) {
            listNew.add(AttachFile(0, 1, "", "", "", "", 0, 0, ""))
        }
        return listNew
    }
}
