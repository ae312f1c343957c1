/*
 * Turns logo API responses, which carry separate light and dark URL sets, into three client logo
 * shapes. One is the widget Logo with svg and png resources; the others are Channel and Partner
 * logos that keep only the png URL. Each whole-logo method maps the light and dark sets separately
 * through the matching single-set helper.
 */
package mapper;

import be.galtavia.client.entity.media.Channel;
import be.galtavia.client.entity.partner.Partner;
import be.galtavia.client.entity.widget.commons.Logo;
import be.galtavia.core.entities.page.content.GetLogoApiResponse;

public final class LogoMapper {
    /**
     * Only the png URL is kept; the svg URL is dropped.
     */
    public static final Channel.LogoUrls toChannelLogoUrls(GetLogoApiResponse.LogoUrls logoUrls) {
        return new Channel.LogoUrls(logoUrls.getPng());
    }

    public static final Logo.Resources toResources(GetLogoApiResponse.LogoUrls logoUrls) {
        String svg = logoUrls.getSvg();
        String png = logoUrls.getPng();
        Logo.Resources it = new Logo.Resources(svg, png);
        return it;
    }

    /**
     * A missing light or dark set is replaced with Resources holding null svg and null png. The
     * returned Logo therefore always has both resource objects, although their URLs may be null.
     */
    public static final Logo toLogo(GetLogoApiResponse getLogoApiResponse) {
        GetLogoApiResponse.LogoUrls light = getLogoApiResponse.getLight();
        Logo.Resources resources2 = light != null ? LogoMapper.toResources(light) : null;
        if (resources2 == null) {
            resources2 = new Logo.Resources(null, null);
        }
        GetLogoApiResponse.LogoUrls dark = getLogoApiResponse.getDark();
        Logo.Resources resources = null;
        if (dark != null) {
            resources = LogoMapper.toResources(dark);
        }
        if (resources == null) {
            resources = new Logo.Resources(null, null);
        }
        return new Logo(resources2, resources);
    }

    public static final Partner.LogoUrls toPartnerLogoUrls(GetLogoApiResponse.LogoUrls logoUrls) {
        return new Partner.LogoUrls(logoUrls.getPng());
    }

    /**
     * Unlike toLogo, this method leaves a missing set null, so a Channel.Logo may lack light or
     * dark URLs.
     */
    public static final Channel.Logo toChannelLogo(GetLogoApiResponse getLogoApiResponse) {
        GetLogoApiResponse.LogoUrls light = getLogoApiResponse.getLight();
        Channel.LogoUrls logoUrls = null;
        Channel.LogoUrls toChannelLogoUrls = light != null ? LogoMapper.toChannelLogoUrls(light) : null;
        GetLogoApiResponse.LogoUrls dark = getLogoApiResponse.getDark();
        if (dark != null) {
            logoUrls = LogoMapper.toChannelLogoUrls(dark);
        }
        return new Channel.Logo(toChannelLogoUrls, logoUrls);
    }

    /**
     * Follows the same null-keeping rule as toChannelLogo, producing Partner types instead.
     */
    public static final Partner.Logo toPartnerLogo(GetLogoApiResponse getLogoApiResponse) {
        GetLogoApiResponse.LogoUrls light = getLogoApiResponse.getLight();
        Partner.LogoUrls logoUrls = null;
        Partner.LogoUrls toPartnerLogoUrls = light != null ? LogoMapper.toPartnerLogoUrls(light) : null;
        GetLogoApiResponse.LogoUrls dark = getLogoApiResponse.getDark();
        if (dark != null) {
            logoUrls = LogoMapper.toPartnerLogoUrls(dark);
        }
        return new Partner.Logo(toPartnerLogoUrls, logoUrls);
    }
}
