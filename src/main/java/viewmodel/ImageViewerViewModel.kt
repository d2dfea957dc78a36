/*
 * Holds the viewer's page list as LiveData. loadFiles builds the list on the IO dispatcher, and
 * observers of loadedFiles receive it once it is posted.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preview.FilePreview
import app.util2.imageDimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The image viewer's pages: one FilePreview per path, in the given order, read off the main thread.
 */
class ImageViewerViewModel : ViewModel() {
    private val files = MutableLiveData<List<FilePreview>>()

    fun loadedFiles(): LiveData<List<FilePreview>> = files

    fun loadFiles(paths: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread. Each call replaces the
            // whole list and keeps the order of paths.
            files.postValue(paths.map {
                val file = File(it)
                // A missing path still yields an entry, because File reports 0 for its time and
                // its length.
                FilePreview(it, file.lastModified(), file.length(), file.imageDimensions())
            })
        }
    }
}
