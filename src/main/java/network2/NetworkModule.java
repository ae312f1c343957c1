/*
 * Builds the networking object graph for dependency injection. It creates a Moshi instance with
 * custom, polymorphic and enum adapters, and an OkHttpClient with timeouts, a disk cache and
 * interceptors. A call factory resolves that client lazily, and four Retrofit instances share the
 * factory and Moshi but differ only in base URL. The provide*Service methods then turn a Retrofit
 * into its service interface. The Factory classes in this package reach all of these through the
 * singleton and null-check each result, so data flows from Moshi and Call.Factory to Retrofit to
 * service.
 */
package network2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.json.EnvelopedAdapter;
import app.json.ListAdapter;
import app.json.OffsetDateTimeAdapter;
import app.widgets.Widget;
import be.galtavia.client.entity.article.Article;
import be.galtavia.client.entity.media.ContentRating;
import be.galtavia.client.entity.partner.Partner;
import be.galtavia.client.entity.topics.HotTopicFolderSource;
import be.galtavia.client.entity.topics.HotTopicKeywordSource;
import be.galtavia.client.entity.topics.HotTopicUrlSource;
import be.galtavia.client.entity.widget.ArticleListWidget;
import be.galtavia.client.entity.widget.ArticleListWidgetLayoutType;
import be.galtavia.client.entity.widget.HotTopicsWidget;
import be.galtavia.client.entity.widget.HotTopicsWidgetLayoutType;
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
import be.galtavia.client.service.auth.AuthenticationService;
import be.galtavia.client.service.config.moshi.HexColorAdapter;
import be.galtavia.client.service.newsletters.NewslettersService;
import be.galtavia.client.service.u2c.U2CService;
import be.galtavia.client.service.user.UserService;

import client.interceptor.HeadersInterceptor;
import client.interceptor.LoggingInterceptorFactory;
import client.interceptor.RequestHeadersInterceptor;

import converters.ConverterFactory;

import dagger.Lazy;

import hottopics.HotTopicSource;

import java.time.OffsetDateTime;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import pages.ContentItem;
import pages.DossierItem;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

/**
 * Network module for DI.
 */
public final class NetworkModule {

    /**
     * Shared instance used by every factory class here; the module has no instance fields, so one
     * object serves all callers.
     */
    public static final NetworkModule instance = new NetworkModule();

    /**
     * Suppresses the API-level lint warning raised by java.time types such as OffsetDateTime.
     */
    @SuppressLint("NewApi")
    public Moshi.Builder provideMoshiBuilder() {
        // Moshi asks the added factories in order, and the first one that matches wins. The
        // builder is returned unbuilt so provideMoshi can append more. An unknown ContentItem
        // "type" decodes to null because of withDefaultValue(null). Widget and HotTopicSource have
        // no default, so an unlabelled "type" makes decoding fail. Example: a "type" of
        // "WIDGET_TYPE_589" yields an ArticleListWidget. Unknown enum names fall back to the given
        // constant. ContentRating falls back to null, and nullSafe lets a JSON null through.
        return new Moshi.Builder()
                .add(EnvelopedAdapter.Companion.getFactory())
                .add(OffsetDateTime.class, new OffsetDateTimeAdapter())
                .add(HexColorAdapter.INSTANCE)
                .add(
                        PolymorphicJsonAdapterFactory.of(ContentItem.class, "type")
                                .withSubtype(DossierItem.class, "DOSSIER")
                                .withDefaultValue(null)
                )
                .add(
                        PolymorphicJsonAdapterFactory.of(Widget.class, "type")
                                .withSubtype(NavigationWidget.class, "WIDGET_TYPE_607")
                                .withSubtype(HotTopicsWidget.class, "WIDGET_TYPE_517")
                                .withSubtype(ArticleListWidget.class, "WIDGET_TYPE_589")
                                .withSubtype(PopularArticleListWidget.class, "WIDGET_TYPE_590")
                                .withSubtype(RadioListWidget.class, "WIDGET_TYPE_591")
                                .withSubtype(MediaSetWidget.class, "WIDGET_TYPE_504")
                                .withSubtype(PromoBannerWidget.class, "WIDGET_TYPE_496")
                                .withSubtype(TwoActionsBannerWidget.class, "WIDGET_TYPE_594")
                                .withSubtype(NewsletterWidget.class, "WIDGET_TYPE_464")
                                .withSubtype(TvLiveWidget.class, "WIDGET_TYPE_592")
                                .withSubtype(RecommendedArticleListWidget.class, "WIDGET_TYPE_603")
                                .withSubtype(WhiteLabelWidget.class, "WIDGET_TYPE_609")
                )
                .add(EnvelopedAdapter.Companion.forClassAndKey(Partner.class, "partner"))
                .add(
                        PolymorphicJsonAdapterFactory.of(HotTopicSource.class, "type")
                                .withSubtype(HotTopicFolderSource.class, "folder")
                                .withSubtype(HotTopicKeywordSource.class, "keyword")
                                .withSubtype(HotTopicUrlSource.class, "url")
                )
                .add(EnvelopedAdapter.Companion.forClassAndKey(HotTopicFolderSource.class, "value"))
                .add(EnvelopedAdapter.Companion.forClassAndKey(HotTopicKeywordSource.class, "value"))
                .add(
                        ArticleListWidgetLayoutType.class,
                        EnumJsonAdapter.create(ArticleListWidgetLayoutType.class).withUnknownFallback(ArticleListWidgetLayoutType.DEFAULT)
                )
                .add(
                        HotTopicsWidgetLayoutType.class,
                        EnumJsonAdapter.create(HotTopicsWidgetLayoutType.class).withUnknownFallback(HotTopicsWidgetLayoutType.STANDARD)
                )
                .add(
                        ContentRating.class,
                        EnumJsonAdapter.create(ContentRating.class).withUnknownFallback(null).nullSafe()
                )
                .add(
                        Article.Type.class,
                        EnumJsonAdapter.create(Article.Type.class).withUnknownFallback(Article.Type.STANDARD)
                );
    }

    public Moshi provideMoshi() {
        // addLast places the list factory after every factory added above, so those keep
        // precedence for any type both can handle.
        return provideMoshiBuilder().addLast(ListAdapter.Companion.getFactory()).build();
    }

    /**
     * The cache file comes from context.getFileStreamPath, and its size is 5 * 1024 * 1024 =
     * 5,242,880 bytes. Each of the three 15-second timeouts applies separately. Application
     * interceptors run in the order added, so RequestHeadersInterceptor sees the request as
     * HeadersInterceptor changed it. The logging network interceptor runs only for requests that
     * reach the network, not those answered from the cache.
     */
    public OkHttpClient provideOkHttpClient(
            Context context,
            Application application,
            HeadersInterceptor headersInterceptor
    ) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .cache(new Cache(context.getFileStreamPath("okhttp-cache"), 5 * 1024 * 1024)) // 5mb
                .addInterceptor(headersInterceptor)
                .addInterceptor(new RequestHeadersInterceptor())
                .addNetworkInterceptor(LoggingInterceptorFactory.LoggingFactoryCompanion.createLoggingInterceptor(application))
                .build();
    }

    public Call.Factory provideCallFactory(Lazy<OkHttpClient> clientProvider) {
        // The client is not obtained when this factory is built. Lazy.get() runs inside
        // provideCall, so the client and its cache are first created on the first request.
        // Dagger's Lazy then returns that same client for later calls.
        return request -> provideCall(clientProvider, request);
    }

    /**
     * Static, so the lambda captures only the Lazy and not the module.
     */
    public static Call provideCall(Lazy clientProvider, Request request) {
        return ((OkHttpClient) clientProvider.get()).newCall(request);
    }

    /**
     * All four Retrofit builders use the same call factory and converter order. Retrofit consults
     * converter factories in the order added, so Moshi is asked before ConverterFactory. Retrofit
     * requires the base URL to end in "/", and service paths resolve relative to it.
     */
    public Retrofit provideUserRetrofit(Call.Factory callFactory, Moshi moshi) {
        return new Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl("https://crm-service.media.example/user/")
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addConverterFactory(new ConverterFactory())
                .build();
    }

    public Retrofit provideAuthRetrofit(Call.Factory callFactory, Moshi moshi) {
        return new Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl("https://auth-service.media.example/oauth/")
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addConverterFactory(new ConverterFactory())
                .build();
    }

    public Retrofit provideU2CRetrofit(Call.Factory callFactory, Moshi moshi) {
        return new Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl("https://u2c-service.media.example/u2c/")
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addConverterFactory(new ConverterFactory())
                .build();
    }

    public Retrofit provideNewslettersRetrofit(Call.Factory callFactory, Moshi moshi) {
        return new Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl("https://crm-service.media.example/newsletter/")
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addConverterFactory(new ConverterFactory())
                .build();
    }

    /**
     * The service's relative paths resolve against the Retrofit passed in, so each service must
     * receive its matching Retrofit.
     */
    public UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    public AuthenticationService provideAuthenticationService(Retrofit retrofit) {
        return retrofit.create(AuthenticationService.class);
    }

    public U2CService provideU2CService(Retrofit retrofit) {
        return retrofit.create(U2CService.class);
    }

    public NewslettersService provideNewslettersService(Retrofit retrofit) {
        return retrofit.create(NewslettersService.class);
    }
}
