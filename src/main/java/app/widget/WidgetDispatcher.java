/*
 * Top-level widget renderer: it takes any Widget, finds its concrete type with an instanceof
 * chain, and hands it, cast to that type, to the matching specialised renderer. All delegates
 * share the caller's output list, so each call appends that widget's items after whatever earlier
 * widgets added, and the order of calls sets the order of items. A SearchWidget, a null widget and
 * any widget type not listed add nothing. Apart from the delegates it was built with, the
 * dispatcher holds no state of its own.
 */
package app.widget;

import be.galtavia.client.entity.widget.ArticleListWidget;
import be.galtavia.client.entity.widget.HotTopicsWidget;
import be.galtavia.client.entity.widget.LoginBannerWidget;
import be.galtavia.client.entity.widget.MediaSetWidget;
import be.galtavia.client.entity.widget.NavigationWidget;
import be.galtavia.client.entity.widget.NewsletterWidget;
import be.galtavia.client.entity.widget.PopularArticleListWidget;
import be.galtavia.client.entity.widget.PromoBannerWidget;
import be.galtavia.client.entity.widget.RadioListWidget;
import be.galtavia.client.entity.widget.RecommendedArticleListWidget;
import be.galtavia.client.entity.widget.TvLiveWidget;
import be.galtavia.client.entity.widget.TwoActionsBannerWidget;
import be.galtavia.client.entity.widget.WhiteLabelWidget;

import app.link.Link;
import app.ui2.AdapterItem2;
import app.widgets.ElectionLiveResultWidget;
import app.widgets.ElectionResultWidget;
import app.widgets.SearchCityWidget;
import app.widgets.SearchWidget;
import app.widgets.Widget;
import app.widgets.WeatherWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pages.ItemRenderContext;

import java.util.List;

public final class WidgetDispatcher implements WidgetRenderer<Widget> {
    /**
     * Each delegate is used by exactly one branch of render. Some are typed as mappers or binders,
     * but all are called through render with the same four arguments.
     */
    public final ArticleListWidgetRenderer2 articleListRenderer;
    public final ArticleItemRenderer contentListRenderer;
    public final LinkWidgetRenderer linkRenderer;
    public final HotTopicsWidgetRenderer hotTopicsRenderer;
    public final LoginBannerWidgetRenderer loginBannerRenderer;
    public final MediaSetWidgetMapper mediaSetRenderer;
    public final NavigationWidgetMapper navigationRenderer;
    public final NewsletterWidgetMapper newsletterRenderer;
    public final PopularArticleListWidgetMapper popularArticleListRenderer;
    public final PromoBannerMapper promoBannerRenderer;
    public final RadioListMapper radioListRenderer;
    public final RecommendedArticleMapper recommendedArticleListRenderer;
    public final PlaylistWidgetRenderer playlistRenderer;
    public final TvLiveMapper tvLiveRenderer;
    public final TwoActionsBannerRenderer twoActionsBannerRenderer;
    public final WeatherWidgetRenderer weatherRenderer;
    public final WhiteLabelWidgetBinder whiteLabelRenderer;

    /**
     * All seventeen delegates are stored as given with no null check, so a missing delegate only
     * shows up as a NullPointerException when its widget type is rendered.
     */
    public WidgetDispatcher(
            ArticleListWidgetRenderer2 articleListRenderer,
            ArticleItemRenderer contentListRenderer,
            LinkWidgetRenderer linkRenderer,
            HotTopicsWidgetRenderer hotTopicsRenderer,
            LoginBannerWidgetRenderer loginBannerRenderer,
            MediaSetWidgetMapper mediaSetRenderer,
            NavigationWidgetMapper navigationRenderer,
            NewsletterWidgetMapper newsletterRenderer,
            PopularArticleListWidgetMapper popularArticleListRenderer,
            PromoBannerMapper promoBannerRenderer,
            RadioListMapper radioListRenderer,
            RecommendedArticleMapper recommendedArticleListRenderer,
            PlaylistWidgetRenderer playlistRenderer,
            TvLiveMapper tvLiveRenderer,
            TwoActionsBannerRenderer twoActionsBannerRenderer,
            WeatherWidgetRenderer weatherRenderer,
            WhiteLabelWidgetBinder whiteLabelRenderer
    ) {
        this.articleListRenderer = articleListRenderer;
        this.contentListRenderer = contentListRenderer;
        this.linkRenderer = linkRenderer;
        this.hotTopicsRenderer = hotTopicsRenderer;
        this.loginBannerRenderer = loginBannerRenderer;
        this.mediaSetRenderer = mediaSetRenderer;
        this.navigationRenderer = navigationRenderer;
        this.newsletterRenderer = newsletterRenderer;
        this.popularArticleListRenderer = popularArticleListRenderer;
        this.promoBannerRenderer = promoBannerRenderer;
        this.radioListRenderer = radioListRenderer;
        this.recommendedArticleListRenderer = recommendedArticleListRenderer;
        this.playlistRenderer = playlistRenderer;
        this.tvLiveRenderer = tvLiveRenderer;
        this.twoActionsBannerRenderer = twoActionsBannerRenderer;
        this.weatherRenderer = weatherRenderer;
        this.whiteLabelRenderer = whiteLabelRenderer;
    }

    /**
     * The chain stops at the first match, so a widget that is an instance of more than one listed
     * type goes to the earliest branch, and reordering branches can change which renderer runs. A
     * SearchWidget matches its own empty branch, so it never reaches the later checks and adds no
     * items.
     */
    @Override
    public void render(ItemRenderContext context, Widget widget, List<AdapterItem2<?, ?>> list, Function1<? super Link, Unit> onLink) {
        if (widget instanceof ArticleListWidget) {
            // Article lists go through the layout dispatcher, which also drops lists that have no
            // articles.
            articleListRenderer.render(context, (ArticleListWidget) widget, list, onLink);
        } else if (widget instanceof ElectionLiveResultWidget) {
            // A live election result becomes one ElectionLiveResultWidgetView built from the
            // mapped model.
            contentListRenderer.render(context, (ElectionLiveResultWidget) widget, list, onLink);
        } else if (widget instanceof ElectionResultWidget) {
            // A final election result becomes a result view, or an empty view with the configured
            // link when no result data can be mapped.
            linkRenderer.render(context, (ElectionResultWidget) widget, list, onLink);
        } else if (widget instanceof HotTopicsWidget) {
            // Each cast cannot fail, because the instanceof check just before it passed for the
            // same object.
            hotTopicsRenderer.render(context, (HotTopicsWidget) widget, list, onLink);
        } else if (widget instanceof LoginBannerWidget) {
            loginBannerRenderer.render(context, (LoginBannerWidget) widget, list, onLink);
        } else if (widget instanceof MediaSetWidget) {
            mediaSetRenderer.render(context, (MediaSetWidget) widget, list, onLink);
        } else if (widget instanceof NavigationWidget) {
            navigationRenderer.render(context, (NavigationWidget) widget, list, onLink);
        } else if (widget instanceof NewsletterWidget) {
            newsletterRenderer.render(context, (NewsletterWidget) widget, list, onLink);
        } else if (widget instanceof PopularArticleListWidget) {
            popularArticleListRenderer.render(context, (PopularArticleListWidget) widget, list, onLink);
        } else if (widget instanceof PromoBannerWidget) {
            promoBannerRenderer.render(context, (PromoBannerWidget) widget, list, onLink);
        } else if (widget instanceof RadioListWidget) {
            radioListRenderer.render(context, (RadioListWidget) widget, list, onLink);
        } else if (widget instanceof RecommendedArticleListWidget) {
            recommendedArticleListRenderer.render(context, (RecommendedArticleListWidget) widget, list, onLink);
        } else if (widget instanceof SearchCityWidget) {
            // A search-city widget becomes one SearchCityWidgetView.
            playlistRenderer.render(context, (SearchCityWidget) widget, list, onLink);
        } else if (widget instanceof SearchWidget) {
            // No mapping
        } else if (widget instanceof TvLiveWidget) {
            tvLiveRenderer.render(context, (TvLiveWidget) widget, list, onLink);
        } else if (widget instanceof TwoActionsBannerWidget) {
            twoActionsBannerRenderer.render(context, (TwoActionsBannerWidget) widget, list, onLink);
        } else if (widget instanceof WeatherWidget) {
            // Weather widgets are mapped through WeatherWidgetMapper, and any failure there
            // propagates out of this call.
            weatherRenderer.render(context,(WeatherWidget) widget,  list, onLink);
        } else if (widget instanceof WhiteLabelWidget) {
            whiteLabelRenderer.render(context, (WhiteLabelWidget) widget, list, onLink);
        }
    }
}
