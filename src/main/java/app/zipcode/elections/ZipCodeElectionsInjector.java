package app.zipcode.elections;

import be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchActivity;

/**
 * ZipCodeElectionsBaseActivity casts the generated component to this type to inject.
 */
public interface ZipCodeElectionsInjector {
    void injectZipCodeElectionsSearchActivity(ZipCodeElectionsSearchActivity zipCodeElectionsSearchActivity);
}
