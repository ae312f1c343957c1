package hj;

import ez.Continuation;

import lj.h_2;
import lj.i_2;

/**
 * a takes the chain and completes with an i_2 through the continuation.
 */
public interface b_2 {

    interface a_2 {
        h_2 a();

        mj.i_2 getSize();
    }

    Object a(a_2 chain, Continuation<? super i_2> continuation);
}
