/*
 * Routes an article-list widget to one of eight delegate renderers, chosen by the layout in its
 * configuration. Each delegate gets the same context, widget, output list and link callback, so
 * the delegate alone decides which items are appended. A widget with no articles is dropped before
 * the layout is read, and a layout without a case adds nothing.
 */
package app.widget;

import be.galtavia.client.entity.widget.ArticleListWidget;

import app.link.Link;
import app.ui2.AdapterItem2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pages.ItemRenderContext;

import java.util.List;

public final class ArticleListWidgetRenderer2 implements WidgetRenderer<ArticleListWidget> {
    /**
     * Each delegate is used by exactly one case in render, or two for the IMU layouts; all are
     * stored as given, with no null checks.
     */
    public final DefaultArticleListRenderer defaultRenderer;
    public final ArticleListWidgetRenderer3 headlineRenderer;
    public final ArticleCarouselRenderer duoRenderer;
    public final ArticleListWidgetMapper threadRenderer;
    public final ArticleGridRenderer sliderRenderer;
    public final ArticleCardListWidgetMapper sliderNoAdRenderer;
    public final FeaturedArticleListRenderer editorialRenderer;
    public final ImuArticleListRenderer imuRenderer;

    public ArticleListWidgetRenderer2(
            DefaultArticleListRenderer defaultRenderer,
            ArticleListWidgetRenderer3 headlineRenderer,
            ArticleCarouselRenderer duoRenderer,
            ArticleListWidgetMapper threadRenderer,
            ArticleGridRenderer sliderRenderer,
            ArticleCardListWidgetMapper sliderNoAdRenderer,
            FeaturedArticleListRenderer editorialRenderer,
            ImuArticleListRenderer imuRenderer
    ) {
        this.defaultRenderer = defaultRenderer;
        this.headlineRenderer = headlineRenderer;
        this.duoRenderer = duoRenderer;
        this.threadRenderer = threadRenderer;
        this.sliderRenderer = sliderRenderer;
        this.sliderNoAdRenderer = sliderNoAdRenderer;
        this.editorialRenderer = editorialRenderer;
        this.imuRenderer = imuRenderer;
    }

    @Override
    public void render(ItemRenderContext context, ArticleListWidget widget,
                       List<AdapterItem2<?, ?>> list, Function1<? super Link, Unit> onLink) {
        // With no articles, return before dispatch, so no delegate runs and the list is left as it
        // was for this widget.
        if (widget.getArticles().isEmpty()) {
            return;
        }

        // A switch on an enum throws NullPointerException if getLayout() returns null. Example:
        // SLIDER_NO_AD goes to sliderNoAdRenderer, while any layout not listed reaches default and
        // appends nothing.
        switch (widget.getConfiguration().getLayout()) {
            case DEFAULT:
                defaultRenderer.render(context, widget, list, onLink);
                break;
            case HEADLINE:
                headlineRenderer.render(context, widget, list, onLink);
                break;
            case DUO:
                duoRenderer.render(context, widget, list, onLink);
                break;
            case THREAD:
                threadRenderer.render(context, widget, list, onLink);
                break;
            case SLIDER:
                sliderRenderer.render(context, widget, list, onLink);
                break;
            case SLIDER_NO_AD:
                sliderNoAdRenderer.render(context, widget, list, onLink);
                break;
            case EDITORIAL:
                editorialRenderer.render(context, widget, list, onLink);
                break;
            // Both IMU layouts fall through to the same delegate with the widget unchanged, so any
            // difference between them can only come from that delegate.
            case DEFAULT_IMU:
            case DEFAULT_DOUBLE_IMU:
                imuRenderer.render(context, widget, list, onLink);
                break;
            default:
                break;

        }
    }
}
