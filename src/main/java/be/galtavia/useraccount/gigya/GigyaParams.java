/*
 * Collects the parameter names and values used to build Gigya requests, plus a helper that joins
 * several values into one comma-separated string. The constants are grouped into nested holder
 * classes by the request field they belong to. Most holders pair a Key constant with a nested
 * class of accepted values, for example Include.Key with Include.Values.Profile. Each holder has a
 * single INSTANCE and a private constructor, so no other instances are made, and callers read the
 * static constants directly.
 */
package be.galtavia.useraccount.gigya;

public final class GigyaParams {
    public static final GigyaParams INSTANCE = new GigyaParams();

    private GigyaParams() {}

    /**
     * Joins the given values with commas, or returns an empty string when there are none.
     */
    public static final String values(String... values) {
        // The result is built by repeated concatenation, starting from the first element, with a
        // comma placed only before each later element. A lone value therefore comes back
        // unchanged, with no leading or trailing comma.
        if (values.length != 0) {
            String x = values[0];
            for (int i = 1, l = values.length; i < l; i++) {
                x = x + "," + values[i];
            }

            return x;
        } else {
            return "";
        }
    }

    public static final class ExtraProfileFields {
        /**
         * The accepted names are in Values and can be combined with values() when more than one
         * field is wanted.
         */
        public static final String Key = "extraProfileFields";

        public static final ExtraProfileFields INSTANCE = new ExtraProfileFields();

        private ExtraProfileFields() {}

        public static final class Values {
            public static final String Phone = "phones";
            public static final String Address = "address";

            public static final Values INSTANCE = new Values();

            private Values() {}
        }
    }

    public static final class Lang {
        /**
         * Referenced as Lang.key, in lowercase, unlike the Key constants in the other holders.
         */
        public static final String key = "lang";

        public static final Lang INSTANCE = new Lang();

        private Lang() {}

        public static final class Value {
            public static final String Fr = "fr";

            public static final Value INSTANCE = new Value();

            private Value() {}
        }
    }


    public static final class Preferences {
        public static final String Key = "preferences";

        /**
         * Sits directly on Preferences rather than in a nested holder, next to the Terms group.
         */
        public static final String ConsentToDeletion = "consentToDeletion";

        public static final Preferences INSTANCE = new Preferences();

        private Preferences() {}

        public static final class Terms {

            public static final String Key = "terms";
            public static final String ElviNex = "elviNex";

            public static final Terms INSTANCE = new Terms();

            private Terms() {}
        }
    }

    public static final class Profile {
        public static final String Key = "profile";
        public static final String FirstName = "firstName";
        public static final String LastName = "lastName";

        public static final String City = "city";
        public static final String Country = "country";
        public static final String Zip = "zip";
        public static final String Address = "address";

        public static final String Phones = "phones";

        public static final String BirthDay = "birthDay";
        public static final String BirthMonth = "birthMonth";
        public static final String BirthYear = "birthYear";

        public static final Profile INSTANCE = new Profile();

        private Profile() {}

        public static final class Gender {

            public static final String Key = "gender";

            public static final Gender INSTANCE = new Gender();

            private Gender() {}

            public static final class Value {

                /**
                 * One-letter codes sent for each gender. GigyaGenderMappersKt maps GenderRepo onto
                 * these, falling back to Unspecified.
                 */
                public static final String Unspecified = "u";
                public static final String Female = "f";
                public static final String Male = "m";

                public static final Value INSTANCE = new GigyaParams.Profile.Gender.Value();

                private Value() {}
            }
        }
    }

    public static final class Include {
        public static final String Key = "include";

        public static final Include INSTANCE = new Include();

        private Include() {}

        /**
         * Combined with values(), for example values(Data, Profile), these give "data,profile" as
         * the value for Include.Key.
         */
        public static final class Values {
            public static final String Data = "data";
            public static final String Preferences = "preferences";
            public static final String Profile = "profile";

            public static final Values INSTANCE = new Values();

            private Values() {}
        }
    }

    /**
     * These field names belong to no holder class and are used as they stand.
     */
    public static final String Uid = "UID";

    public static final String UidTimestamp = "UIDTimestamp";

    public static final String UidSig = "UIDSig";

    public static final String SiteUID = "siteUID";

    public static final String Password = "password";

    public static final String NewPassword = "newPassword";

    public static final String RegToken = "regToken";

}
