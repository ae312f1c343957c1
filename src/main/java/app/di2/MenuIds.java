/*
 * Six int fields hold consecutive values 2131689472 to 2131689477, declared in alphabetical order.
 */
package app.di2;

public final class MenuIds {
    public static int article_detail_primary = 2131689472;
    /**
     * Same name as StringIds.article_detail_share, but a different value.
     */
    public static int article_detail_share = 2131689473;
    public static int home_navigation = 2131689474;
    public static int home_toolbar = 2131689475;
    public static int login_toolbar = 2131689476;
    public static int onboarding_toolbar = 2131689477;
}
