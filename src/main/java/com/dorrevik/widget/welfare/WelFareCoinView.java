/*
 * Shows a coin-exchange section: a title, a summary built from the gift count, the avatar of the
 * user from Util.getUserTO, a banner image, a VIP-only image, and up to three product slots, each
 * with a price, picture and type icon. bind fetches that user and stores it in user, which
 * updateImages later reuses when it reloads only the banner and VIP images. The number of filled
 * slots follows the product list size, and a list of any other size hides the slot container. One
 * click listener can be shared by the header, both images and all three slots.
 */
package com.dorrevik.widget.welfare;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.data.to.WelFareCoinModelTO;
import com.dorrevik.data.to.WelFareCoinTO;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

public class WelFareCoinView extends LinearLayout {
    /**
     * Kept from the constructor for the Util image and user calls.
     */
    private Context context;

    /**
     * The other two constructors delegate here, so every instance inflates the coin layout into
     * itself and caches its children before any bind.
     */
    public WelFareCoinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceIds.Layout2.welfareCoinView, this);
        this.titleView = (TextView) this.findViewById(ResourceIds.Id.coinTitle);
        this.headerView = (TextView) this.findViewById(ResourceIds.Id.coinHeader);
        this.firstCoinText = (TextView) this.findViewById(ResourceIds.Id.coinFirstText);
        this.secondCoinText = (TextView) this.findViewById(ResourceIds.Id.coinSecondText);
        this.thirdCoinText = (TextView) this.findViewById(ResourceIds.Id.coinThirdText);
        this.firstCoinIcon = (ImageView) this.findViewById(ResourceIds.Id.coinFirstIcon);
        this.secondCoinIcon = (ImageView) this.findViewById(ResourceIds.Id.coinSecondIcon);
        this.thirdCoinIcon = (ImageView) this.findViewById(ResourceIds.Id.coinThirdIcon);
        this.bannerImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinBannerImage);
        this.vipImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinVipImage);
        this.firstCoinImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinFirstImage);
        this.secondCoinImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinSecondImage);
        this.thirdCoinImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinThirdImage);
        this.avatarImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinAvatarImage);
        this.summaryText = (TextView) this.findViewById(ResourceIds.Id.coinSummaryText);
        this.firstCoinLayout = (LinearLayout) this.findViewById(ResourceIds.Id.coinFirstLayout);
        this.secondCoinLayout = (LinearLayout) this.findViewById(ResourceIds.Id.coinSecondLayout);
        this.thirdCoinLayout= (LinearLayout) this.findViewById(ResourceIds.Id.coinThirdLayout);
        this.coinContainer= (LinearLayout) this.findViewById(ResourceIds.Id.coinContainer);
    }

    public WelFareCoinView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelFareCoinView(Context context) {
        this(context, null);
    }

    /**
     * Repeats the lookups done in the constructor; like them, it works only after the layout has
     * been inflated into this view.
     */
    private void initViews() {
        this.titleView = (TextView) this.findViewById(ResourceIds.Id.coinTitle);
        this.headerView = (TextView) this.findViewById(ResourceIds.Id.coinHeader);
        this.firstCoinText = (TextView) this.findViewById(ResourceIds.Id.coinFirstText);
        this.secondCoinText = (TextView) this.findViewById(ResourceIds.Id.coinSecondText);
        this.thirdCoinText = (TextView) this.findViewById(ResourceIds.Id.coinThirdText);
        this.firstCoinIcon = (ImageView) this.findViewById(ResourceIds.Id.coinFirstIcon);
        this.secondCoinIcon = (ImageView) this.findViewById(ResourceIds.Id.coinSecondIcon);
        this.thirdCoinIcon = (ImageView) this.findViewById(ResourceIds.Id.coinThirdIcon);
        this.bannerImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinBannerImage);
        this.vipImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinVipImage);
        this.firstCoinImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinFirstImage);
        this.secondCoinImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinSecondImage);
        this.thirdCoinImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinThirdImage);
        this.avatarImage = (NetworkImageView) this.findViewById(ResourceIds.Id.coinAvatarImage);
        this.summaryText = (TextView) this.findViewById(ResourceIds.Id.coinSummaryText);
        this.firstCoinLayout = (LinearLayout) this.findViewById(ResourceIds.Id.coinFirstLayout);
        this.secondCoinLayout = (LinearLayout) this.findViewById(ResourceIds.Id.coinSecondLayout);
        this.thirdCoinLayout= (LinearLayout) this.findViewById(ResourceIds.Id.coinThirdLayout);
        this.coinContainer= (LinearLayout) this.findViewById(ResourceIds.Id.coinContainer);
    }

    private TextView titleView;
    private TextView headerView;
    private TextView firstCoinText;
    private TextView secondCoinText;
    private TextView thirdCoinText;
    private ImageView firstCoinIcon;
    private ImageView secondCoinIcon;
    private ImageView thirdCoinIcon;
    private NetworkImageView bannerImage;
    private NetworkImageView vipImage;
    private NetworkImageView firstCoinImage;
    private NetworkImageView secondCoinImage;
    private NetworkImageView thirdCoinImage;
    private NetworkImageView avatarImage;
    private TextView summaryText;
    private LinearLayout firstCoinLayout;
    private LinearLayout secondCoinLayout;
    private LinearLayout thirdCoinLayout;
    private LinearLayout coinContainer;

    /**
     * Set on every bind and read by updateImages, so updateImages needs an earlier bind.
     */
    private UserTO user;

    public final void bind(WelFareCoinModelTO welfareCoin, final int windowWidth) {
        // The user is fetched again on each bind, so a changed VIP status or avatar is picked up
        // the next time the section is bound.
        user = Util.getUserTO(context);
        this.titleView.setText(welfareCoin.getTitle());
        // The gift number is put into the summary format string and the result is parsed by
        // Html.fromHtml, so the resource may carry HTML markup around the number; setSummary uses
        // the same format with a caller-given string.
        this.summaryText.setText(Html
                .fromHtml(String.format(getResources().getString(ResourceIds.Str.welfareCoinSummary), String.valueOf(welfareCoin
                        .getGiftNum()))));
        ImageLoader.load(getContext(), this.avatarImage,
                user.getAvatar(), ResourceIds.Drawable2.defaultAvatar, true);

        // The banner is loaded for every user, at the full window width.
        Util.loadNetImage(context, this.bannerImage, welfareCoin.getAdvImg(), windowWidth);
        // Only a vipType above 0 shows the VIP image; 0 or a negative value hides it with GONE, so
        // it takes no space.
        if (user.getVipType() > 0) {
            this.vipImage.setVisibility(View.VISIBLE);
            Util.loadNetImage(context, this.vipImage, welfareCoin.getVipAdvImg(), windowWidth);
        } else {
            this.vipImage.setVisibility(View.GONE);
        }

        // Slots are filled by list size; unused slots turn INVISIBLE so the filled ones keep their
        // positions. What the last bind hid is shown first.
        this.coinContainer.setVisibility(View.VISIBLE);
        this.secondCoinLayout.setVisibility(View.VISIBLE);
        this.thirdCoinLayout.setVisibility(View.VISIBLE);
        // The size is read in each branch. For example, a list of 2 fills the first two slots and
        // sets the third INVISIBLE, while a list of 0 or 4 items reaches the last branch and hides
        // the whole container.
        if (welfareCoin.getProductList().size() == 1) {
            setCoinText(this.firstCoinText, welfareCoin.getProductList().get(0));
            ImageLoader.load(getContext(), this.firstCoinImage,
                    welfareCoin.getProductList().get(0).getImg(), ResourceIds.Drawable2.defaultCoinImage, false);

            setCoinIcon(this.firstCoinIcon, welfareCoin.getProductList().get(0));
            this.secondCoinLayout.setVisibility(View.INVISIBLE);
            this.thirdCoinLayout.setVisibility(View.INVISIBLE);
        } else if (welfareCoin.getProductList().size() == 2) {
            setCoinText(this.firstCoinText, welfareCoin.getProductList().get(0));
            setCoinText(this.secondCoinText, welfareCoin.getProductList().get(1));
            ImageLoader.load(getContext(), this.firstCoinImage,
                    welfareCoin.getProductList().get(0).getImg(), ResourceIds.Drawable2.defaultCoinImage, false);
            ImageLoader.load(getContext(), this.secondCoinImage,
                    welfareCoin.getProductList().get(1).getImg(), ResourceIds.Drawable2.defaultCoinImage, false);

            setCoinIcon(firstCoinIcon, welfareCoin.getProductList().get(0));
            setCoinIcon(secondCoinIcon, welfareCoin.getProductList().get(1));
            this.thirdCoinLayout.setVisibility(View.INVISIBLE);
        } else if (welfareCoin.getProductList().size() == 3) {
            setCoinText(this.firstCoinText, welfareCoin.getProductList().get(0));
            setCoinText(this.secondCoinText, welfareCoin.getProductList().get(1));
            setCoinText(this.thirdCoinText, welfareCoin.getProductList().get(2));
            // Three slots use the small placeholder, while one or two slots use the larger one.
            ImageLoader.load(getContext(), this.firstCoinImage,
                    welfareCoin.getProductList().get(0).getImg(), ResourceIds.Drawable2.defaultCoinImageSmall, false);
            ImageLoader.load(getContext(), this.secondCoinImage,
                    welfareCoin.getProductList().get(1).getImg(), ResourceIds.Drawable2.defaultCoinImageSmall, false);
            ImageLoader.load(getContext(), this.thirdCoinImage,
                    welfareCoin.getProductList().get(2).getImg(), ResourceIds.Drawable2.defaultCoinImageSmall, false);

            setCoinIcon(firstCoinIcon, welfareCoin.getProductList().get(0));
            setCoinIcon(secondCoinIcon, welfareCoin.getProductList().get(1));
            setCoinIcon(thirdCoinIcon, welfareCoin.getProductList().get(2));
        } else {
            // The slot layouts keep whatever they showed before, but the GONE container hides all
            // of them.
            this.coinContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Types 1 and 2 each pick their own icon; any other type sets nothing, so the ImageView keeps
     * its current drawable.
     */
    private void setCoinIcon(ImageView icon, WelFareCoinTO coin) {
        if (coin.getType() == 1) {
            icon.setImageDrawable(getResources().getDrawable(ResourceIds.Drawable2.coinTypeOneIcon));
        } else if (coin.getType() == 2) {
            icon.setImageDrawable(getResources().getDrawable(ResourceIds.Drawable2.coinTypeTwoIcon));
        }
    }

    /**
     * The same listener goes on six views, so it has to tell them apart by the View it receives.
     * Slots set INVISIBLE keep the listener but get no taps while invisible.
     */
    public final void setClickListener(OnClickListener l) {
        this.headerView.setOnClickListener(l);
        this.bannerImage.setOnClickListener(l);
        this.vipImage.setOnClickListener(l);
        this.firstCoinLayout.setOnClickListener(l);
        this.secondCoinLayout.setOnClickListener(l);
        this.thirdCoinLayout.setOnClickListener(l);
    }

    /**
     * Reloads only the two network banners and uses the user stored by the last bind, so a VIP
     * change since then is not seen here.
     */
    public final void updateImages(WelFareCoinModelTO model, int windowWidth) {
        Util.loadNetImage(context, this.bannerImage, model.getAdvImg(), windowWidth);
        if (user.getVipType() > 0) {
            this.vipImage.setVisibility(View.VISIBLE);
            Util.loadNetImage(context, this.vipImage, model.getVipAdvImg(), windowWidth);
        } else {
            this.vipImage.setVisibility(View.GONE);
        }
    }

    /**
     * The text is the product's needGift count, so 500 shows as "500". Only priceType 2 sets a
     * left compound drawable; other values leave the TextView's drawables as they were.
     */
    private void setCoinText(TextView textView, WelFareCoinTO coinModel) {
        if (coinModel.getPriceType() == 2) {
            textView.setCompoundDrawablesWithIntrinsicBounds(this.getResources().getDrawable(ResourceIds.Drawable2.coinPriceTypeIcon),
                    null, null, null);
        }
        textView.setText(String.valueOf(coinModel.getNeedGift()));
    }

    /**
     * Replaces the summary that bind wrote, putting money where bind put the gift number.
     */
    public final void setSummary(String money) {
        this.summaryText.setText(Html.fromHtml(String.format(getResources().getString(ResourceIds.Str.welfareCoinSummary), money)));
    }
}
