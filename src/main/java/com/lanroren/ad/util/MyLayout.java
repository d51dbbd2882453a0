/*
 * Builds a fixed detail screen for one app entirely in code. It has a header row with an icon and
 * title text, a bottom bar with cancel and download buttons, and a scrolling middle section with a
 * description and up to five stacked screenshots. All vertical placement uses RelativeLayout rules
 * that refer to the ids set on the header (2), the button bar (4) and the middle scroll (6), so
 * the middle section fills the height left between header and bar. The public views are left for
 * callers to fill in, and the subtitle and all screenshots start hidden.
 */
package com.lanroren.ad.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MyLayout extends RelativeLayout{
	
	private Context context;
	/**
	 * Layout params the constructor passes to addView for the three main sections and the two
	 * dividers; each one's rules are added just before its addView.
	 */
	private RelativeLayout.LayoutParams headerParams;
	private RelativeLayout.LayoutParams bottomBarParams;
	private RelativeLayout.LayoutParams contentParams;
	private RelativeLayout.LayoutParams dividerParams1;
	private RelativeLayout.LayoutParams dividerParams2;
	/**头部item*/
	private LinearLayout itemRow;
	/**应用图片*/
	public ImageView icon;
	private LinearLayout.LayoutParams iconParams;
	private LinearLayout.LayoutParams textParams;
	private ScrollView titleScroll;
	private LinearLayout titleContainer;
	private RelativeLayout.LayoutParams rowParams;
	public TextView titleView;
	/**
	 * Public so callers can set the text; the second line starts GONE and takes no space until
	 * made visible.
	 */
	public TextView subtitleView;
	/**底部按钮*/
	private LinearLayout buttonBar;
	private LinearLayout.LayoutParams cancelParams;
	private LinearLayout.LayoutParams downloadParams;
	/**
	 * Public so callers can attach click handlers; both buttons sit in buttonBar with equal
	 * weight.
	 */
	public Button cancelButton;
	public Button downloadButton;
	/**中部应用详细内容描述*/
	private ScrollView descriptionScroll;
	private LinearLayout descriptionContainer;
	public TextView descriptionView;
	/**用于展示内容描述中的那些截图*/
	private RelativeLayout screenshotContainer;
	private RelativeLayout.LayoutParams screenshotParams1;
	private RelativeLayout.LayoutParams screenshotParams2;
	private RelativeLayout.LayoutParams screenshotParams3;
	private RelativeLayout.LayoutParams screenshotParams4;
	private RelativeLayout.LayoutParams screenshotParams5;
	/**
	 * Hidden by default; each screenshot is centred and placed below the one before, so showing
	 * them gives a vertical column in id order 11 to 15.
	 */
	public ImageView screenshot1;
	public ImageView screenshot2;
	public ImageView screenshot3;
	public ImageView screenshot4;
	public ImageView screenshot5;

	public MyLayout(Context context, AttributeSet attrs)
	{
		super(context,attrs);
		this.context = context;
		// Sizes passed to LayoutParams and setPadding here are raw pixels, not density-independent
		// units, so they look smaller on denser screens.
		this.setBackgroundColor(Color.WHITE);
		headerParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		bottomBarParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		contentParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		dividerParams1 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,1);
		dividerParams2 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,1);
		itemRow = new LinearLayout(context);
		// This 140-pixel height is replaced when itemRow is added with headerParams below, so the
		// row actually wraps its content.
		itemRow.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 140));
		
		itemRow.setOrientation(LinearLayout.HORIZONTAL);
		itemRow.setPadding(2, 5, 2, 5);
		// setId must run before any getId() used in a rule, because addRule stores the id value at
		// the moment it is called.
		itemRow.setId(2);
		
		// iconParams (80 by 80) is what the icon really uses; the RelativeLayout params set on the
		// icon itself are replaced by addView.
		iconParams = new LinearLayout.LayoutParams(80,80);
		textParams = new LinearLayout.LayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT));
		rowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 90);
		
		icon = new ImageView(context);
		icon.setId(3);
		icon.setLayoutParams(new RelativeLayout.LayoutParams(80,80));
		icon.setPadding(8, 8, 8, 8);
		icon.setScaleType(ImageView.ScaleType.FIT_XY);
		itemRow.addView(icon, iconParams);

		titleScroll = new ScrollView(context);
		titleScroll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.FILL_PARENT));
        // Weight 1 with a wrap-content width lets the title column take the width left over after
        // the 80-pixel icon.
        textParams.weight = 1.0F;
        titleContainer = new LinearLayout(context);
        titleContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT));
        titleContainer.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18F);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleContainer.addView(titleView);
        subtitleView = new TextView(context);
        subtitleView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        subtitleView.setTextColor(Color.BLACK);
        subtitleView.setTextSize(18F);
        subtitleView.setTypeface(Typeface.DEFAULT_BOLD);
        // Kept GONE so a single title does not leave an empty second line; a caller must set it
        // VISIBLE to show it.
        subtitleView.setVisibility(View.GONE);
        titleContainer.addView(subtitleView);
        titleScroll.addView(titleContainer);
        itemRow.addView(titleScroll, textParams);
        
        /*底部按钮*/
        buttonBar = new LinearLayout(context);
        // Id 4 is the value contentParams uses with ABOVE to keep the middle section clear of the
        // bar.
        buttonBar.setId(4);
        buttonBar.setPadding(0, 8, 0, 5);
        buttonBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,100));
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        cancelParams = new LinearLayout.LayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        downloadParams = new LinearLayout.LayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        cancelButton = new Button(context);
        cancelButton.setId(5);
        cancelButton.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        cancelButton.setText("取消");
        cancelButton.setTextColor(Color.BLACK);
        cancelButton.setTextSize(18F);
        // Both buttons have weight 1, so the bar's spare width is split equally between them.
        cancelParams.weight = 1.0F;
        buttonBar.addView(cancelButton, cancelParams);
        downloadButton = new Button(context);
        downloadButton.setId(5);
        downloadButton.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        downloadButton.setText("下载");
        downloadButton.setTextColor(Color.BLACK);
        downloadButton.setTextSize(18F);
        downloadParams.weight = 1.0F;
        buttonBar.addView(downloadButton, downloadParams);
        
        /*中部详细描述*/
        descriptionScroll = new ScrollView(context);
        descriptionScroll.setId(6);
        descriptionScroll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        descriptionContainer = new LinearLayout(context);
        descriptionContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        descriptionContainer.setOrientation(LinearLayout.VERTICAL);
        descriptionView = new TextView(context);
        descriptionView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        descriptionView.setTextColor(Color.BLACK);
        descriptionView.setTextSize(16F);
        descriptionView.setPadding(5, 5, 5, 5);
        // Each line is 1.2 times the normal line height plus 2 pixels.
        descriptionView.setLineSpacing(2F, 1.2F);
        screenshotContainer = new RelativeLayout(context);
        // These params carry the stacking rules: screenshot1 only gets CENTER_HORIZONTAL, so it
        // sits at the container's top, and each later one adds BELOW the previous id.
        screenshotParams1 = new RelativeLayout.LayoutParams(240, 300);
        screenshotParams2 = new RelativeLayout.LayoutParams(240, 300);
        screenshotParams3 = new RelativeLayout.LayoutParams(240, 300);
        screenshotParams4 = new RelativeLayout.LayoutParams(240, 300);
        screenshotParams5 = new RelativeLayout.LayoutParams(240, 300);
        screenshot1 = new ImageView(context);
        screenshot1.setId(11);
        screenshot1.setLayoutParams(new RelativeLayout.LayoutParams(240,300));
        screenshot1.setPadding(5, 5, 5, 5);
        // FIT_XY stretches every image to the fixed 240 by 300 box whatever its aspect ratio.
        screenshot1.setScaleType(ImageView.ScaleType.FIT_XY);
        screenshot1.setVisibility(View.GONE);
        screenshot2 = new ImageView(context);
        screenshot2.setId(12);
        screenshot2.setLayoutParams(new RelativeLayout.LayoutParams(240,300));
        screenshot2.setPadding(5, 5, 5, 5);
        screenshot2.setScaleType(ImageView.ScaleType.FIT_XY);
        screenshot2.setVisibility(View.GONE);
        screenshot3 = new ImageView(context);
        screenshot3.setId(13);
        screenshot3.setLayoutParams(new RelativeLayout.LayoutParams(240,300));
        screenshot3.setPadding(5, 5, 5, 5);
        screenshot3.setScaleType(ImageView.ScaleType.FIT_XY);
        screenshot3.setVisibility(View.GONE);
        screenshot4 = new ImageView(context);
        screenshot4.setId(14);
        screenshot4.setLayoutParams(new RelativeLayout.LayoutParams(240,300));
        screenshot4.setPadding(5, 5, 5, 5);
        screenshot4.setScaleType(ImageView.ScaleType.FIT_XY);
        screenshot4.setVisibility(View.GONE);
        screenshot5 = new ImageView(context);
        screenshot5.setId(15);
        screenshot5.setLayoutParams(new RelativeLayout.LayoutParams(240,300));
        screenshot5.setPadding(5, 5, 5, 5);
        screenshot5.setScaleType(ImageView.ScaleType.FIT_XY);
        screenshot5.setVisibility(View.GONE);
        
        // The rules read screenshot ids through getId(), which is why the ids are set above before
        // this point.
        screenshotParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        screenshotParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        screenshotParams2.addRule(RelativeLayout.BELOW, screenshot1.getId());
        screenshotParams3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        screenshotParams3.addRule(RelativeLayout.BELOW, screenshot2.getId());
        screenshotParams4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        screenshotParams4.addRule(RelativeLayout.BELOW, screenshot3.getId());
        screenshotParams5.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        screenshotParams5.addRule(RelativeLayout.BELOW, screenshot4.getId());
        
        screenshotContainer.addView(screenshot1, screenshotParams1);
        screenshotContainer.addView(screenshot2, screenshotParams2);
        screenshotContainer.addView(screenshot3, screenshotParams3);
        screenshotContainer.addView(screenshot4, screenshotParams4);
        screenshotContainer.addView(screenshot5, screenshotParams5);
        
        // The description text comes first and the screenshot column after it, both in one
        // vertical container so they scroll together.
        descriptionContainer.addView(descriptionView);
        descriptionContainer.addView(screenshotContainer);
        descriptionScroll.addView(descriptionContainer);
        /*布局*/
        View dividerView1 = new View(context);
        dividerView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,1));
        dividerView1.setBackgroundColor(Color.GRAY);
        View dividerView2 = new View(context);
        dividerView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,1));
        dividerView2.setBackgroundColor(Color.GRAY);

        // The header has no vertical rule, so it sits at the top of this RelativeLayout.
        this.addView(itemRow, headerParams);
        // Pinned to the bottom edge, so the bar stays in place while the middle scrolls.
        bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.addView(buttonBar, bottomBarParams);
        // ABOVE the bar and BELOW the header bound the scroll view between them: shorter content
        // wraps, and longer content is clipped to the gap and scrolls.
        contentParams.addRule(RelativeLayout.ABOVE, buttonBar.getId());
        contentParams.addRule(RelativeLayout.BELOW, itemRow.getId());
        this.addView(descriptionScroll, contentParams);
        // Divider 1 is a 1-pixel gray line under the middle section, with 2 pixels above and 5
        // below.
        dividerParams1.addRule(RelativeLayout.BELOW, descriptionScroll.getId());
        dividerParams1.setMargins(0, 2, 0, 5);
        this.addView(dividerView1, dividerParams1);
        // Divider 2 sits directly under the header; it is added last, so it draws over the top
        // edge of the middle section.
        dividerParams2.addRule(RelativeLayout.BELOW, itemRow.getId());
        dividerParams2.setMargins(0, 2, 0, 2);
        this.addView(dividerView2, dividerParams2);
	}
}
