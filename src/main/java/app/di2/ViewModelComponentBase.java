package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import hx.f_2;
import lx.c_2;

/**
 * Declares no members; only combines the listed component interfaces into one base type.
 */
public abstract class ViewModelComponentBase implements f_2, c_2.d_2, GeneratedComponent {

}
