/*
 * Converts logo responses to entity logos: channel logos keep optional light and dark URL sets,
 * while settings logos copy their dark and light values directly.
 */
package app.color;

import app.network.model.LogoApiResponse;
import app.network.model.SettingsLogoApiResponse;

import be.galtavia.client.entity.media.Channel;
import be.galtavia.client.entity.settings.Logo;

public final class LogoMapper {
	public static final Channel.Logo toChannelLogo(LogoApiResponse response) {
		LogoApiResponse.LogoUrls urls = response.getLightUrls();
		Channel.LogoUrls lightUrls = urls != null ? toLogoUrls(urls) : null;
		// urls is reused for the dark set; the light result is already stored in lightUrls.
		urls = response.getDarkUrls();
		return new Channel.Logo(lightUrls, urls != null ? toLogoUrls(urls) : null);
	}

	public static final Logo toLogo(SettingsLogoApiResponse response) {
		return new Logo(response.getDark(), response.getLight());
	}

	public static final Channel.LogoUrls toLogoUrls(LogoApiResponse.LogoUrls urls) {
		return new Channel.LogoUrls(urls.getPng());
	}
}
