package viewmodel;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.o1_2;
import androidx.lifecycle.p_2;

import c1.m_2;

public final class CreationExtrasKt {
    public static final m1_2.c_2 creationExtras(o1_2 owner, m_2 composer, int changed) {
        composer.y(1770922558);
        // Only an owner that is a p_2 yields a result, built from its default view-model provider
        // factory; any other owner gets null.
        m1_2.c_2 result = owner instanceof p_2 ? j5.a_2.a(composer.C(AndroidCompositionLocals_androidKt.g()), ((p_2) owner).getDefaultViewModelProviderFactory()) : null;
        composer.R();
        return result;
    }
}
