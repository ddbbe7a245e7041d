package app.datastore

import android.content.Context

import java.io.File

internal class PreferencesFileProvider(
    private val context: Context,
    private val holder: DataStoreHolder,
) : () -> File {

    /**
     * DataStore API 객체가 사용할 Preferences 보관 파일의 위치를 반환합니다.
     * @return file
     */
    override fun invoke(): File {
        val name = holder.name
        // All stores sharing this holder resolve to one file, named from holder.name, under
        // filesDir.
        return File(
            context.applicationContext.filesDir,
            "datastore/$name.preferences_pb",
        )
    }
}
