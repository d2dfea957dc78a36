package app.notifications

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.notification.db.NotificationAppRepository
import app.notification.db.NotificationFileRepository
import com.rc.features.notificationmanager.base.database.NotificationDatabase
import com.rc.features.notificationmanager.model.NotificationAppFile
import com.rc.features.notificationmanager.model.NotificationFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Created with the Application, so the ViewModel holds no Activity reference and the database
 * instance outlives configuration changes.
 */
class NotificationManagerBlockerViewModel(application: Application) : AndroidViewModel(application) {
    val lastAddedPackage = MutableLiveData<String>()
    // Status de atualização (id ou pacote alterado por último).
    val lastUpdateStatus = MutableLiveData<String>()
    // Filtros usados nos fluxos LiveData (usados em switchMap).
    private val filter = MutableLiveData<Pair<String, String>>()
    private val filterApp = MutableLiveData<Pair<String, String>>()
    private val filterNotif = MutableLiveData<Pair<String, String>>()

    // Repositórios de notificação criados diretamente a partir do DAO.
    private val notificationRepository: NotificationFileRepository
    private val appRepository: NotificationAppRepository

    // Initialize repositories during construction.
    init {
        val db = NotificationDatabase.getDatabase(application)
        notificationRepository = NotificationFileRepository(db.getNotificationFileDao())
        appRepository = NotificationAppRepository(db.getNotificationAppFileDao())
        // Both status fields start as empty strings, so observers see "" rather than null before
        // any update is posted.
        lastAddedPackage.value = ""
        lastUpdateStatus.value = ""
    }

    // Transformação: exposição dos fluxos filtrados (LiveData reativo).
    val filteredNotifications: LiveData<List<NotificationFile>> = filter.switchMap { f ->
        getNotifications(f) // Usa o repositório para carregar notificações
    }

    val filteredApps: LiveData<List<NotificationAppFile>> = filterApp.switchMap { f ->
        getAppFiles(f) // Usa o repositório para carregar apps
    }

    val notificationsByPackage: LiveData<List<NotificationFile>> = filterNotif.switchMap { f ->
        getNotificationsByPackageQuery(f) // Notificações filtradas pelo primeiro valor do filtro
    }

    // Função para obter apps (o filtro não é usado na consulta).
    private fun getAppFiles(filterPair: Pair<String, String>): LiveData<List<NotificationAppFile>> {
        return appRepository.observeActive()
    }

    // Função para obter notificações (o filtro não é usado na consulta).
    private fun getNotifications(filterPair: Pair<String, String>): LiveData<List<NotificationFile>> {
        return notificationRepository.observeRecent()
    }

    // Função para obter notificações desativadas por pacote conforme filtro.
    private fun getNotificationsByPackageQuery(filterPair: Pair<String, String>): LiveData<List<NotificationFile>> {
        // Only the first value of the pair reaches the query; the second value has no effect on
        // this list.
        val query = filterPair.first

        return notificationRepository.observeByPackage(query)

    }

    // Atualiza o filtro de notificações.
    fun setFilter(category: String, orderBy: String) {
        // postValue is the thread-safe way to set LiveData from an IO thread; setValue here would
        // throw because it requires the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            filter.postValue(Pair(category, orderBy)) // Dispara refetch de filteredNotifications
        }
    }

    // Atualiza o filtro de apps.
    fun setFilterApp(category: String, orderBy: String) {
        viewModelScope.launch(Dispatchers.IO) {
            filterApp.postValue(Pair(category, orderBy)) // Dispara refetch de filteredApps
        }
    }

    // Atualiza o filtro de notificações por pacote.
    fun setFilterNotif(category: String, orderBy: String) {
        viewModelScope.launch(Dispatchers.IO) {
            filterNotif.postValue(Pair(category, orderBy)) // Dispara refetch de notificationsByPackage
        }
    }

    // Atualiza a seleção de uma notificação específica e registra o id em lastUpdateStatus.
    fun updateCheck(id: Int, checked: Boolean) {
        // The update runs in a new scope rather than viewModelScope, so it is not cancelled when
        // the ViewModel is cleared and finishes even after the screen closes.
        CoroutineScope(Dispatchers.IO).launch {
            // lastUpdateStatus is posted before the database write starts, so an observer may
            // react while the row still holds the old checked value.
            lastUpdateStatus.postValue(id.toString())
            notificationRepository.setFlagById(id, checked) // Atualiza DB para refletir seleção do usuário
        }
    }

    // Atualiza a seleção de todas as notificações de um pacote.
    fun updateCheckAll(namePackage: String, checked: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            lastUpdateStatus.postValue(namePackage)
            notificationRepository.setFlagByPackage(namePackage, checked)
        }
    }

    // Atualiza arquivo de app no DB com o estado atual do item.
    fun updateFileApp(item: NotificationAppFile) {
        viewModelScope.launch(Dispatchers.IO) {
            // The enable flag already stored on the item is written as is, so the caller must
            // set item.isEnabled before calling.
            val newReviewed = item.isEnabled
            appRepository.setReviewed(item, newReviewed)
        }
    }

    // Publica o pacote adicionado em lastAddedPackage.
    fun addNotification(packageName: String) {
        // Only the LiveData is updated here; the package is not written to the database.
        CoroutineScope(Dispatchers.IO).launch {
            lastAddedPackage.postValue(packageName) // Atualiza LiveData
        }
    }
}
