package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import gm.d_2;

import gn.s_2;
import gn.t_2;

import java.util.concurrent.TimeUnit;

import ml.d4_2;
import ml.g4_2;

import nl.m1_2;

import okhttp3.OkHttpClient;

import ol.l0_2;

public final class PlayerModule {

    public static final PlayerModule INSTANCE = new PlayerModule();

    public ol.y_2 createMediaSourceFactory(Context context) {
        return new l0_2.f_2()
                .h(ol.h_2.c(context))
                .k(0)
                .g();
    }

    public gn.l_2.a_2 createDataSourceFactory(Context context) {

        // Each call builds a separate OkHttpClient, so factories from separate calls share no
        // connections. Connect and read each give up after 8000 ms, which is 8 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(8000, TimeUnit.MILLISECONDS)
                .readTimeout(8000, TimeUnit.MILLISECONDS)
                .build();

        return new t_2.a_2(context, new sl.a_2.b_2(client));
    }


    public ml.b0_2 createPlayer(
            Context context,
            g4_2 renderersFactory,
            om.a0_2.a_2 trackSelectorFactory) {

        ml.b0_2 player = new ml.b0_2.b_2(
                context,
                renderersFactory,
                trackSelectorFactory,
                new fn.m_2(context),
                new ml.u_2(),
                s_2.n(context),
                new m1_2(hn.d_2.a)
        ).y(Looper.getMainLooper())
                .x(true)
                .z(2)
                .w(new ol.e_2.e_3()
                        .c(2)
                        .f(1)
                        .a(), true
                ).k();

        // The listener is attached only after k() returns, so it is bound to this exact instance.
        player.G(new StopOnIdleListener(player));

        return player;
    }

    public tl.p_2 createExtractorsProvider() {
        // Each invocation returns a new array, so callers never share extractor instances.
        return () -> createExtractors();
    }

    public om.a0_2.a_2 createTrackSelectorFactory(
            gn.l_2.a_2 dataSourceFactory,
            tl.p_2 extractorsFactory) {
        return new om.q_2(
                dataSourceFactory,
                extractorsFactory
        );
    }

    public g4_2 createRendererFactory(Context context, ol.y_2 mediaSourceFactory) {
        // The lambda captures context and mediaSourceFactory; every invocation builds a fresh
        // renderer array.
        return (handler,
                videoRendererEventListener,
                audioRendererEventListener,
                trackSelector,
                subtitleOutput) -> createRenderers(
                context,
                mediaSourceFactory,
                handler,
                videoRendererEventListener,
                audioRendererEventListener,
                trackSelector,
                subtitleOutput
        );
    }


    public static d4_2[] createRenderers(
            Context context,
            ol.y_2 mediaSourceFactory,
            Handler handler,
            in.x_2 videoListener,
            ol.x_2 audioListener,
            vm.p_2 trackSelectorFactory,
            d_2 subtitles) {

        // Always a one-element array; its only renderer gets the handler, the audio listener and
        // mediaSourceFactory.
        return new d4_2[]{
                new ol.u0_2(
                        context,
                        fm.w_2.a,
                        handler,
                        audioListener,
                        mediaSourceFactory
                )
        };
    }

    public static tl.k_2[] createExtractors() {
        // The three extractors stay in this fixed order.
        return new tl.k_2[]{
                new dm.h_2(),
                new am.f_2(),
                new bm.k_2()
        };
    }
}
