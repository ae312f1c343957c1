/*
 * Caches the player layout's views and binds media state to them. bindMetadata sets the title and
 * subtitle and loads the artwork through Coil with crossfade and OpaqueIllustrationTransformation;
 * bindLogo loads a channel logo for RadioDescriptor items and clears it for anything else.
 * setLoading, switchToPause and switchToPlay toggle the progress indicator and which of play or
 * pause is visible, and the getters expose the three buttons.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.di2.ViewIds;
import app.ui2.ContextUtilsKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class PlayerViewHolder {
    public final ImageView illustration;
    public final ImageView logo;
    public final BaseProgressIndicator<?> progressBar;
    public final View pauseButton;
    public final View playButton;
    public final View stopButton;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Every id must exist in the given view; a missing progress bar would make the last
     * constructor line throw a NullPointerException.
     */
    public PlayerViewHolder(View view) {
        this.title = (TextView) view.findViewById(ViewIds.title);
        this.subtitle = (TextView) view.findViewById(ViewIds.subtitle);
        this.illustration = (ImageView) view.findViewById(ViewIds.illustration);
        this.logo = (ImageView) view.findViewById(ViewIds.logo);
        this.progressBar = (BaseProgressIndicator) view.findViewById(ViewIds.progress_bar);
        this.stopButton = view.findViewById(ViewIds.stop_button);
        this.pauseButton = view.findViewById(ViewIds.pause_button);
        this.playButton = view.findViewById(ViewIds.play_button);
        // 4 is View.INVISIBLE, so a hidden bar keeps its space and the layout does not shift.
        this.progressBar.setVisibilityAfterHide(4);
    }

    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            this.progressBar.show();
        } else {
            this.progressBar.hide();
        }
    }

    public final void bindMetadata(MediaInfo currentPlayerState) {
        this.title.setText(currentPlayerState.getTitle());
        this.subtitle.setText(currentPlayerState.getSubtitle());
        ImageView imageView = this.illustration;
        String url = currentPlayerState.getArtworkUrl();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext()).data(url).target(imageView);
        requestBuilder.crossfade(true);
        // Applied before display, so artwork with transparency is shown on white.
        requestBuilder.transformations(OpaqueIllustrationTransformation.INSTANCE);
        imageLoader.enqueue(requestBuilder.build());
    }

    public final void bindLogo(MediaItem mediaItem) {
        // Only RadioDescriptor items carry a channel; selectUrl receives whether the current theme
        // is light, so the logo source follows the theme.
        if (mediaItem instanceof RadioDescriptor) {
            ImageView imageView = this.logo;
            RadioDescriptor radioDescriptor = (RadioDescriptor) mediaItem;
            String source = radioDescriptor.getChannel().selectUrl(ContextUtilsKt.isLightTheme(this.logo.getContext()));
            Coil.imageLoader(imageView.getContext()).enqueue(new ImageRequest.Builder(imageView.getContext()).data(source).target(imageView).build());
            this.logo.setContentDescription(radioDescriptor.getChannel().getTitle());
            return;
        }
        // Cancels any pending logo request for this view first, so a late result cannot refill the
        // cleared logo.
        CoilUtils.dispose(this.logo);
        this.logo.setImageDrawable(null);
        this.logo.setContentDescription(null);
    }

    public final View getStopButton() {
        return this.stopButton;
    }

    public final View getPauseButton() {
        return this.pauseButton;
    }

    public final View getPlayButton() {
        return this.playButton;
    }

    /**
     * Play is made invisible (4) rather than gone, so both buttons keep their place in the layout.
     */
    public final void switchToPause() {
        this.pauseButton.setVisibility(0);
        this.playButton.setVisibility(4);
    }

    /**
     * Acts on the binding argument, not on this holder.
     */
    public final void switchToPlay(PlayerViewHolder binding) {
        binding.pauseButton.setVisibility(4);
        binding.playButton.setVisibility(0);
    }
}
