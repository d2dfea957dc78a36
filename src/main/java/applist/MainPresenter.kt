package applist

import app.data.AppData

interface MainPresenter {
    fun onAppChanged(app: AppData)
    fun destroy()
}
