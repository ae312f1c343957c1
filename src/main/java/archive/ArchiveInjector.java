/*
 * Declares the method ArchiveBaseFragment calls on its generated component to inject an
 * ArchiveFragment.
 */
package archive;

import be.galtavia.archive.ArchiveFragment;

public interface ArchiveInjector {
    void injectArchiveFragment(ArchiveFragment fragment);
}
