/*
 * Turns one NavigationParams value into a single NavigationCommand and exposes it as LiveData
 * wrapped in kotlin.Result. Page, dossier and tag requests are resolved through the three
 * repositories, while the personalized page and weather need no lookup. A failed lookup throws,
 * and the throw is caught and emitted as a failed result rather than crashing. Calling retry()
 * pushes a new value into the trigger, which makes switchMap rebuild the liveData block and repeat
 * the whole resolution with the same params.
 */
package be.galtavia.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import be.galtavia.client.entity.article.Dossier
import be.galtavia.client.entity.tag.Tag

import app.dossier.api.DossierRepository
import app.resources2.Result
import tags.TagRepository
import usecases.page.PageUseCase

import java.util.concurrent.CancellationException

/**
 * The params are fixed for the life of the instance, so every retry resolves the same request.
 */
class NavigationViewModel internal constructor(
    private val pageRepository: PageUseCase,
    private val dossierRepository: DossierRepository,
    private val tagRepository: TagRepository,
    params: NavigationParams,
) : ViewModel() {

    /**
     * Starting with a value makes switchMap run the resolution as soon as navigationCommand is
     * first observed, with no explicit trigger.
     */
    private val retryTrigger = MutableLiveData(Unit)

    /**
     * Each trigger value replaces the previous liveData block, so an in-flight resolution is
     * dropped when retry() fires.
     */
    val navigationCommand = retryTrigger.switchMap {
        liveData {
            // Cancellation is rethrown; any other failure is emitted as a failed result.
            val cmd = try {
                // Fully qualified because the imported Result is the repositories' own type, not
                // the one emitted here.
                kotlin.Result.success(
                    when (params) {
                        is NavigationParams.FromPageId -> navigateFromPageId(params.pageId)
                        is NavigationParams.FromDossierId -> navigateFromDossierId(params.dossierId, params.archiveOnly)
                        is NavigationParams.FromDossierSlug -> navigateFromDossierSlug(params.dossierSlug, params.archiveOnly)
                        is NavigationParams.FromTagId -> navigateFromTagId(params.tagId)
                        is NavigationParams.FromTagSlug -> navigateFromTagSlug(params.tagSlug)
                        NavigationParams.ToPersonnalizedPage -> NavigationCommand.ToPersonnaliazedPage
                        NavigationParams.ToWeather -> NavigationCommand.ToWeather
                    }
                )
            } catch (e: Throwable) {
                // Letting cancellation escape lets the coroutine stop when switchMap drops this
                // block, instead of emitting it as an error.
                if (e is CancellationException) throw e
                kotlin.Result.failure(e)
            }
            // Each trigger produces exactly one emission, either success or failure.
            emit(cmd)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun retry() { retryTrigger.value = Unit }

    private suspend fun navigateFromDossierId(dossierId: Long, archiveOnly: Boolean): NavigationCommand {
        val pageId = pageRepository.getPageContentFromDossierId(dossierId)?.id
        return if (!archiveOnly && pageId != null) {
            NavigationCommand.ToPage(pageId)
        } else {
            when (val result = dossierRepository.getDossierById(dossierId, emptyList())) {
                is Result.Success -> NavigationCommand.ToDossierArchive(result.success)
                is Result.Failure -> throw IllegalArgumentException("Could not find a dossier with id=$dossierId")
            }
        }
    }

    private suspend fun navigateFromDossierSlug(slug: String, archiveOnly: Boolean): NavigationCommand {
        // Asks for at most one dossier matching the slug; an empty list throws, which surfaces as
        // a failed result.
        val dossier = when (val result = dossierRepository.getDossiers(1, emptyList(), listOf(slug), emptyList())) {
            is Result.Success -> result.success
            is Result.Failure -> throw IllegalArgumentException("Could not find dossier for slug=$slug")
        }.firstOrNull() ?: throw IllegalArgumentException("Could not find dossier for slug=$slug")
        // Needs the resolved dossier's id, so this lookup can only follow the slug lookup.
        val pageId = pageRepository.getPageContentFromDossierId(dossier.id)?.id
        return if (!archiveOnly && pageId != null) {
            NavigationCommand.ToPage(pageId)
        } else {
            NavigationCommand.ToDossierArchive(dossier)
        }
    }

    /**
     * Needs no lookup and cannot fail.
     */
    private fun navigateFromPageId(pageId: Long): NavigationCommand = NavigationCommand.ToPage(pageId)

    /**
     * A repository failure becomes an exception, which navigationCommand turns into a failed
     * result.
     */
    private suspend fun navigateFromTagId(tagId: Long): NavigationCommand =
        when (val result = tagRepository.getTagById(tagId)) {
            is Result.Success -> NavigationCommand.ToTagArchive(result.success)
            is Result.Failure -> throw IllegalArgumentException("Could not find tag for id=$tagId")
        }

    private suspend fun navigateFromTagSlug(slug: String): NavigationCommand =
        when (val result = tagRepository.getTagBySlug(slug)) {
            is Result.Success -> NavigationCommand.ToTagArchive(result.success)
            is Result.Failure -> throw IllegalArgumentException("Could not find tag for slug=$slug")
        }

    /**
     * Being sealed lets observers handle every command in an exhaustive when.
     */
    sealed interface NavigationCommand {
        data class ToPage(val pageId: Long) : NavigationCommand
        data object ToPersonnaliazedPage : NavigationCommand
        data class ToTagArchive(val tag: Tag) : NavigationCommand
        data class ToDossierArchive(val dossier: Dossier) : NavigationCommand
        data object ToWeather : NavigationCommand
    }

    /**
     * Supplies the params at creation, since the constructor is internal.
     */
    interface Factory {
        fun create(params: NavigationParams): NavigationViewModel
    }
}
