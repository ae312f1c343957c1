package pages2;

import app.media2.WidgetType;
import app.resources2.Result;
import kotlin.Unit;
import be.galtavia.client.entity.page.PageContent;
import kotlin.coroutines.Continuation;
import pagequery.Page;
import pagequery.PageType2;
import pages.ItemRenderContext;

import java.util.List;

/**
 * Every method takes a continuation last and returns Object; each result is a Result holding
 * either the value or a Unit.
 */
public interface PageRepository {
    Object getPages(
            long idPage,
            Page pageQuery,
            int pageIndex,
            int pageSize,
            List<? extends WidgetType> widgetTypes,
            Continuation<? super Result<List<PageContent>, Unit>> continuation
    );

    Object getPage(
            String pageSlug,
            List<? extends WidgetType> widgetTypes,
            Continuation<? super Result<ItemRenderContext, Unit>> continuation
    );

    Object getPagePersonalized(
            String pageSlug,
            PageType2 pageType,
            List<? extends WidgetType> widgetTypes,
            Continuation<? super Result<ItemRenderContext, Unit>> continuation
    );

    // Each helper uses the default widget types when the matching bit of defaultsMask is set.
    final class PageRepositoryDefaults {
        public static Object getPageDefault(PageRepository repository, String pageSlug, List widgetTypes,
                Continuation continuation, int defaultsMask, Object superCall) {
            // A non-null superCall always throws, so these helpers only serve plain calls on the
            // repository.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPage");
            }
            // Bit 2 stands for widgetTypes, the second parameter. When it is set, the caller's
            // list is ignored and the live-updates list is used.
            return repository.getPage(pageSlug, (defaultsMask & 2) != 0 ? LiveUpdatesWidgets.getWidgets() : widgetTypes, continuation);
        }

        public static Object getPagePersonalizedDefault(PageRepository repository, String pageSlug, PageType2 pageType,
                List widgetTypes, Continuation continuation, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPagePersonalized");
            }
            // widgetTypes is the third parameter here, so its bit is 4.
            return repository.getPagePersonalized(pageSlug, pageType, (defaultsMask & 4) != 0 ? LiveUpdatesWidgets.getWidgets() : widgetTypes, continuation);
        }

        public static Object getPagesDefault(PageRepository repository, long idPage, Page pageQuery, int pageIndex,
                int pageSize, List widgetTypes, Continuation continuation, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPages");
            }
            // widgetTypes is the fifth parameter here, so its bit is 0x10 (16). Bits for the other
            // parameters are not checked, and those values pass through as given.
            return repository.getPages(idPage, pageQuery, pageIndex, pageSize, (defaultsMask & 0x10) != 0 ? LiveUpdatesWidgets.getWidgets() : widgetTypes, continuation);
        }
    }
}
