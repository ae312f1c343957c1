/*
 * Converts an article-list widget API response into the client ArticleListWidget.
 * toArticleListWidget copies id, position and type, maps the configuration, maps the optional
 * context, and passes the content to ArticleMapper.toArticles. Optional nested parts (link,
 * tooltip, context, dossier) become null when absent. The enum converters map each API constant to
 * the client constant of the same name.
 */
package app.widget.mapper;

import be.galtavia.client.entity.article.Dossier;
import be.galtavia.client.entity.article.DossierType;
import be.galtavia.client.entity.widget.ArticleListWidget;
import be.galtavia.client.entity.widget.ArticleListWidgetConfiguration;
import be.galtavia.client.entity.widget.ArticleListWidgetContext;
import be.galtavia.client.entity.widget.ArticleListWidgetLayoutType;
import be.galtavia.core.entities.page.widgets.GetWidgetArticleListApiResponse;
import kotlin.NoWhenBranchMatchedException;
import mapper.ArticleMapper;

public final class ArticleListWidgetMapper {
    /**
     * Title is copied as is and layout is always converted. Link and tooltip are converted only
     * when present.
     */
    public static final ArticleListWidgetConfiguration toConfiguration(GetWidgetArticleListApiResponse.Configuration $this$toConfiguration) {
        GetWidgetArticleListApiResponse.Configuration.Link link;
        GetWidgetArticleListApiResponse.Configuration.Tooltip tooltip;
        // getLayout() goes straight to toLayoutType, so a null layout throws NullPointerException
        // from the switch there.
        ArticleListWidgetConfiguration articleListWidgetConfiguration = new ArticleListWidgetConfiguration($this$toConfiguration.getTitle(), toLayoutType($this$toConfiguration.getLayout()), (link = $this$toConfiguration.getLink()) != null ? toLink(link) : null, (tooltip = $this$toConfiguration.getTooltip()) != null ? toTooltip(tooltip) : null
        );
        return articleListWidgetConfiguration;
    }

    /**
     * The context carries only an optional dossier, so a context without one gives an
     * ArticleListWidgetContext holding null.
     */
    public static final ArticleListWidgetContext toContext(GetWidgetArticleListApiResponse.Context $this$toContext) {
        GetWidgetArticleListApiResponse.Context.Dossier dossier;
        ArticleListWidgetContext articleListWidgetContext = new ArticleListWidgetContext((dossier = $this$toContext.getDossier()) != null ? toDossier(dossier) : null
        );
        return articleListWidgetContext;
    }

    public static final Dossier toDossier(GetWidgetArticleListApiResponse.Context.Dossier $this$toDossier) {
        Dossier dossier = new Dossier($this$toDossier.getId(), toDossierType($this$toDossier.getType()), $this$toDossier.getLabel(), $this$toDossier.getSlug()
        );
        return dossier;
    }

    public static final ArticleListWidgetLayoutType toLayoutType(GetWidgetArticleListApiResponse.Configuration.Layout $this$toLayoutType) {
        // A switch on an enum throws NullPointerException when the value is null.
        switch ($this$toLayoutType) {
            case DEFAULT:
                return ArticleListWidgetLayoutType.DEFAULT;
            case HEADLINE:
                return ArticleListWidgetLayoutType.HEADLINE;
            case EDITORIAL:
                return ArticleListWidgetLayoutType.EDITORIAL;
            case DUO:
                return ArticleListWidgetLayoutType.DUO;
            case THREAD:
                return ArticleListWidgetLayoutType.THREAD;
            case SLIDER:
                return ArticleListWidgetLayoutType.SLIDER;
            case SLIDER_NO_AD:
                return ArticleListWidgetLayoutType.SLIDER_NO_AD;
            case DEFAULT_IMU:
                return ArticleListWidgetLayoutType.DEFAULT_IMU;
            case DEFAULT_DOUBLE_IMU:
                return ArticleListWidgetLayoutType.DEFAULT_DOUBLE_IMU;
            // Any API constant not listed above lands here, so a new layout sent by the API must
            // be added here as well.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ArticleListWidgetConfiguration.Link toLink(GetWidgetArticleListApiResponse.Configuration.Link $this$toLink) {
        ArticleListWidgetConfiguration.Link link = new ArticleListWidgetConfiguration.Link($this$toLink.getLabel(), $this$toLink.getUrl()
        );
        return link;
    }

    /**
     * All four fields are copied as is, with no checks.
     */
    public static final ArticleListWidgetConfiguration.Tooltip toTooltip(GetWidgetArticleListApiResponse.Configuration.Tooltip $this$toTooltip) {
        ArticleListWidgetConfiguration.Tooltip tooltip = new ArticleListWidgetConfiguration.Tooltip($this$toTooltip.getLabel(), $this$toTooltip.getType(), $this$toTooltip.getValue(), $this$toTooltip.getUrl()
        );
        return tooltip;
    }

    public static final DossierType toDossierType(GetWidgetArticleListApiResponse.Context.Dossier.Type $this$toDossierType) {

        DossierType dossier;
        switch ($this$toDossierType) {
            case STANDARD:
                dossier = DossierType.STANDARD;
                break;
            case BRAND:
                dossier = DossierType.BRAND;
                break;
            case PROGRAM:
                dossier = DossierType.PROGRAM;
                break;
            case THEMATIC:
                dossier = DossierType.THEMATIC;
                break;
            // As with layouts, a dossier type missing from this switch throws rather than falling
            // back to a default.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return dossier;
    }

    /**
     * The configuration is required and converted eagerly, while the context may be null. A
     * failure in any converter aborts the whole widget.
     */
    public static final ArticleListWidget toArticleListWidget(GetWidgetArticleListApiResponse $this$toArticleListWidget) {
        GetWidgetArticleListApiResponse.Context context;
        ArticleListWidget articleListWidget = new ArticleListWidget($this$toArticleListWidget.getId(), $this$toArticleListWidget.getPosition(), $this$toArticleListWidget.getType(), toConfiguration($this$toArticleListWidget.getConfiguration()), (context = $this$toArticleListWidget.getContext()) != null ? toContext(context) : null, ArticleMapper.toArticles($this$toArticleListWidget.getContent())
        );
        return articleListWidget;
    }
}
