/*
 * Shows one category of messages as a pull-to-refresh list: category 113 (announcements) goes
 * through AnnouncementAdapter, and any other category goes through SystemMessageAdapter. onCreate
 * reads the category from the host activity's intent. onCreateView then builds the view once and
 * calls loadPage(1), and scrolling to the last row asks for the next page. Each successful
 * response is stored in a field and posted to the handler, which merges it into systemItems or
 * announcementItems, notifies the adapter and, for system messages, writes the merged list to the
 * database. The page and loadedPage fields are shared by the scroll listener, loadPage and the
 * handler, so the scroll listener asks for no new page while one is pending. saveReadTime later
 * reads the database copy to store a read time per category.
 */
package com.dorrevik.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.AnnouncementDetailTO;
import com.dorrevik.data.to.AnnouncementListTO;
import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.data.to.MessageTO;
import com.dorrevik.data.to.SystemMessageListTO;
import com.dorrevik.data.to.SystemMessageTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.account.MessageObserver;
import com.dorrevik.util.AudioUtil;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.voice.VoiceManager;
import com.dorrevik.widget.UrlLinkMovementMethod;
import com.dorrevik.widget.pulltorefresh.PullToRefreshBase;
import com.dorrevik.widget.pulltorefresh.PullToRefreshListView;
import com.dorrevik.widget.vollyextend.CircleRoundImageView;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息列表页面，显示某一分类的系统消息或公告
 */
public class MessageCenterFragment extends BaseFragment {
    /**
     * 传递消息分类使用的Key
     */
    public static final String messageTypeKey = "KEY_MESSAGE_TYPE";
    /**
     * 已经读到的时间标签
     */
    public static final String haveReadTimeTag = "HAVE_READ_TIME_TAG";
    // 消息列表
    PullToRefreshListView listView;
    // 系统消息适配器
    public SystemMessageAdapter systemAdapter;
    // 公告适配器
    AnnouncementAdapter announcementAdapter;
    // 当前消息分类Id，113 为公告
    long messageType;
    // 当前分类
    public CenterMessageTO centerMessage;
    // 用户信息
    private UserTO user;
    // 请求地址
    private Uri requestUri;
    // Handler消息类型
    private static final int MSG_SYSTEM_LOADED = 0;
    /**
     * The values of MSG_SYSTEM_LOADED and MSG_ANNOUNCEMENT_LOADED are the what codes the request
     * listeners send and the handler switches on, so the two must stay distinct.
     */
    private static final int MSG_ANNOUNCEMENT_LOADED = 1;
    // 页面标题
    private TextView titleText;
    // 请求的分类Id列表
    private List<Integer> ids;
    // 系统消息数据源
    private List<SystemMessageTO> systemMessages;
    // 公告数据源
    private List<MessageTO> announcementList;
    // 标题栏返回区域
    private View leftButton;
    // 标题栏刷新按钮
    private ImageView rightButton;

    /**
     * Inflated once and kept across onCreateView calls, so a re-created view keeps its list,
     * adapter and loaded items instead of loading again.
     */
    private ViewGroup rootView;
    private Intent intent;
    // 消息内容模板：黑
    private final String darkStyle = "<style>body{font-size:14px;color:#666;line-height:1.5em;padding:0px;margin:0px;background-color:#f4f4f4;}</style>";
    // 消息内容模板：灰
    private final String lightStyle = "<style>body{font-size:14px;color:#999;line-height:1.5em;padding:0px;margin:0px;background-color:#f4f4f4;}</style>";
    /**
     * 最新已读消息的时间
     */
    private long lastReadTime = 0;
    /**
     * 已加载完成的页码
     */
    int loadedPage = 1;
    /**
     * 当前请求的页码
     */
    int page = 1;
    /**
     * 每页的限制条数
     */
    private final int pageSize = 20;
    /**
     * 系统消息
     */
    List<SystemMessageTO> systemItems = new ArrayList<>();
    /**
     * 公告列表
     */
    List<MessageTO> announcementItems = new ArrayList<>();

    /**
     * Receives the posts made by the request listeners in loadPage, and applies their results to
     * the list data and adapters inside handleMessage.
     */
    private Handler handler = new Handler() {

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SYSTEM_LOADED:
                    // Marks the requested page as done, so that page == loadedPage again and the
                    // scroll listener may ask for the next one.
                    loadedPage = page;
                    // Page 1 comes from a pull, the refresh button or the first load, so it
                    // replaces the list instead of being appended; the unread count for the
                    // category is cleared at the same time.
                    if (page == 1) {
                        clearUnread();
                        systemItems.clear();
                    }
                    systemItems.addAll(systemMessages);
                    systemAdapter.notifyDataSetChanged();
                    // Stores the whole merged list, not just the new page, under the category id
                    // as a string. saveReadTime later reads this copy back.
                    DatabaseUtil.getInstance(context).replaceSystemMessagesByCategory(systemItems, String.valueOf(messageType));
                    // Ends the pull-to-refresh spinner whether the load came from a pull, the
                    // refresh button or scrolling.
                    listView.onRefreshComplete();
                    break;
                case MSG_ANNOUNCEMENT_LOADED:
                    loadedPage = page;
                    if (page == 1) {
                        // Announcements get no unread clearing and no database write here; only
                        // the in-memory list is replaced or extended.
                        announcementItems.clear();
                    }
                    announcementItems.addAll(announcementList);
                    announcementAdapter.notifyDataSetChanged();
                    listView.onRefreshComplete();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Jumps the inner ListView wrapped by the pull-to-refresh widget to its first row.
     */
    private void scrollToTop() {
        ListView realListView = listView.getRefreshableView();
        realListView.setSelection(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The user is read again on each call, because loadPage needs its mid and token to build
        // system-message requests.
        user = Util.getUserTO(context);
        // Only the first call builds the view and starts loading; later calls reuse rootView as it
        // is.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(ResourceIds.layout.message_center, container, false);
            // 防止点击穿透
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // 设置标题栏
            ViewGroup titleLayout = (ViewGroup) rootView.findViewById(ResourceIds.id.title_layout);
            new ImageLoader(context);
            // The title bar background is taken from a drawable cached under a URL stored in
            // shared preferences; when nothing is cached, the layout keeps its own background.
            Drawable drawable = ImageLoader.getCachedDrawable(Util.getFromSharedPreferences("dj_float_title_pic_url", context, null));
            if (drawable != null) {
                titleLayout.setBackgroundDrawable(drawable);
            }
            leftButton = rootView.findViewById(ResourceIds.id.title_back);
            rightButton = (ImageView) rootView.findViewById(ResourceIds.id.title_refresh);

            listView = (PullToRefreshListView) rootView.findViewById(ResourceIds.id.message_list);
            titleText = (TextView) rootView.findViewById(ResourceIds.id.title_text);
            // Only the adapter for the current category is created, and the other stays null. This
            // works because the handler case that uses each adapter is only posted by the matching
            // branch of loadPage.
            if (messageType == 113L) {
                titleText.setText("星云公告");
                announcementAdapter = new AnnouncementAdapter();
                listView.setAdapter(announcementAdapter);
            } else {
                titleText.setText(centerMessage.getName());
                systemAdapter = new SystemMessageAdapter();
                listView.setAdapter(systemAdapter);
            }
            leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 保存已读时间并关闭
                    saveReadTime();
                    // saveReadTime runs before dismiss so the read time is stored while the
                    // fragment can still reach its context.
                    MessageCenterFragment.this.dismiss();
                }
            });
            // 点击右上角刷新加载第一页
            rightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reloading page 1 replaces the list when it arrives, as a pull does.
                    loadPage(1);
                }
            });
            // 设置刷新任务
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    loadPage(1);
                }
            });
            // 每次到最后一条时加载下一页
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // firstVisibleItem != 0 keeps a list whose rows all fit on screen from paging,
                    // because such a list never scrolls.
                    if (firstVisibleItem != 0 && firstVisibleItem + visibleItemCount == totalItemCount) { // 已滚动且看见最后一条时加载下一页
                        // 此时应当判断之前有无数据，如果没有数据说明未成功加载没有其他页，无需指定下一页，否则需要进行指定下一页
                        // A next page is asked for only when none is on its way (page is still
                        // loadedPage) and every page so far came back full.
                        if (page == loadedPage && (isSystemType() ? systemItems.size() : announcementItems.size()) >= pageSize * loadedPage) {
                            // Example: page 1 returns 20 rows, so loadedPage is 1 and 20 >= 20 *
                            // 1, and page 2 is requested. If page 2 returns 12 rows, 32 < 40, so
                            // no further page is asked for until a refresh.
                            page = loadedPage + 1;
                            loadPage(page);
                        }
                    }
                }
            });
            // The first load runs only when the view is first built.
            loadPage(1);
        }
        // A view can have only one parent, so the kept rootView is detached from its old container
        // before it is returned for reattachment.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Binds the title bar, the list adapter and the click, refresh and scroll listeners on
     * rootView, in the same way as the first-time branch of onCreateView. rootView must already be
     * inflated and messageType already set.
     */
    private void initHeader() {
        // 设置标题栏
        ViewGroup titleLayout = (ViewGroup) rootView.findViewById(ResourceIds.id.title_layout);
        new ImageLoader(context);
        Drawable drawable = ImageLoader.getCachedDrawable(Util.getFromSharedPreferences("dj_float_title_pic_url", context, null));
        if (drawable != null) {
            titleLayout.setBackgroundDrawable(drawable);
        }
        leftButton = rootView.findViewById(ResourceIds.id.title_back);
        rightButton = (ImageView) rootView.findViewById(ResourceIds.id.title_refresh);

        listView = (PullToRefreshListView) rootView.findViewById(ResourceIds.id.message_list);
        titleText = (TextView) rootView.findViewById(ResourceIds.id.title_text);
        if (messageType == 113L) {
            titleText.setText("星云公告");
            announcementAdapter = new AnnouncementAdapter();
            listView.setAdapter(announcementAdapter);
        } else {
            titleText.setText(centerMessage.getName());
            systemAdapter = new SystemMessageAdapter();
            listView.setAdapter(systemAdapter);
        }
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 保存已读时间并关闭
                saveReadTime();
                MessageCenterFragment.this.dismiss();
            }
        });
        // 点击右上角刷新加载第一页
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadPage(1);
            }
        });
        // 设置刷新任务
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(1);
            }
        });
        // 每次到最后一条时加载下一页
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem != 0 && firstVisibleItem + visibleItemCount == totalItemCount) { // 已滚动且看见最后一条时加载下一页
                    // 此时应当判断之前有无数据，如果没有数据说明未成功加载没有其他页，无需指定下一页，否则需要进行指定下一页
                    if (page == loadedPage && (isSystemType() ? systemItems.size() : announcementItems.size()) >= pageSize * loadedPage) {
                        page = loadedPage + 1;
                        loadPage(page);
                    }
                }
            }
        });
    }

    /**
     * 113 is the announcement category, as the field comment on messageType says. Every other id,
     * including the default 0, counts as a system category.
     */
    final boolean isSystemType() {
        return (messageType != 113L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category arrives as a Parcelable extra on the host activity's intent under
        // messageTypeKey. If it is missing, centerMessage keeps any value set on the public field
        // from outside.
        CenterMessageTO intentMessage = getActivity().getIntent().getParcelableExtra(messageTypeKey);
        if (intentMessage != null) {
            centerMessage = intentMessage;
        }
        ids = new ArrayList<Integer>();
        // messageType is only taken from the category when a user is stored. Otherwise it stays 0,
        // which isSystemType treats as a system category.
        if (Util.getUserTO(context) != null && centerMessage != null) {
            messageType = centerMessage.getCenterId();
        }
    }

    /**
     * Setting this.page before the request makes page differ from loadedPage while a next-page
     * request is out, so the scroll listener sends no second one. A failure sets page back to
     * loadedPage, and a success lets the handler set loadedPage to page.
     */
    private void loadPage(final int page) {
        this.page = page;
        if (!isSystemType()) {
            // 公告加载
            requestUri = ApiUrls.buildAnnounceListUri(context, pageSize, page);
            if (requestUri != null) {
                JsonRequest<AnnouncementListTO> request = new JsonRequest<AnnouncementListTO>(Method.POST,
                    requestUri.toString(), new Response.Listener<AnnouncementListTO>() {

                        @Override
                        public void onResponse(AnnouncementListTO response) {
                            // A null or unsuccessful response ends the refresh spinner, as an
                            // error does, and leaves the page to be asked for again.
                            if (response != null && response.isSuccess()) {
                                // The items are passed to the handler through this field rather
                                // than in the Message, so the handler reads whatever the latest
                                // successful response stored.
                                announcementList = response.getItems();
                                Message message = Message.obtain();
                                message.what = MSG_ANNOUNCEMENT_LOADED;
                                handler.sendMessage(message);
                            } else {
                                MessageCenterFragment.this.page = loadedPage;
                                listView.onRefreshComplete();
                            }
                        }

                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MessageCenterFragment.this.page = loadedPage;
                            listView.onRefreshComplete();
                        }

                    }, null, AnnouncementListTO.class);
                // RequestSender queues the request with the context; the listeners above run when
                // the response or error comes back.
                RequestSender.send(context, request);
            }
        } else {
            // ids is reused for each request and always holds just the current category id,
            // narrowed to an int.
            ids.clear();
            ids.add((int) messageType);
            // The system-message URI carries the user's mid and token, the page and the category
            // list, but not pageSize. The scroll listener still assumes pages of pageSize rows.
            requestUri = ApiUrls.buildSystemMessageUri(context, user.getMid(), user.getToken(), page, ids);
            if (requestUri != null) {
                JsonRequest<SystemMessageListTO> request = new JsonRequest<SystemMessageListTO>(Method.POST,
                    requestUri.toString(), new Response.Listener<SystemMessageListTO>() {

                        @Override
                        public void onResponse(SystemMessageListTO response) {
                            if (response != null && response.isSuccess()) {
                                // Stored for the handler in the same way as announcementList
                                // above.
                                systemMessages = response.getItems();
                                Message message = Message.obtain();
                                message.what = MSG_SYSTEM_LOADED;
                                handler.sendMessage(message);
                            } else {
                                MessageCenterFragment.this.page = loadedPage;
                                listView.onRefreshComplete();
                            }
                        }

                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // An error resets page just as an unsuccessful response does, so
                            // scrolling to the end can ask for the same page again.
                            MessageCenterFragment.this.page = loadedPage;
                            listView.onRefreshComplete();
                        }

                    }, null, SystemMessageListTO.class);
                RequestSender.send(context, request);
            }
        }
    }

    /**
     * 集中清除未读数
     */
    public final void clearUnread() {
        // Called from the handler only when page 1 of a system category arrives.
        MessageObserver.clearUnreadCount(context, messageType);
    }

    @Override
    public final boolean onBackPressed() {
        saveReadTime();
        // The read time is saved first, and then the base class decides whether the back press is
        // consumed.
        return super.onBackPressed();
    }

    final void saveReadTime() {
        // Announcements keep no read time. Each system category stores its own under
        // haveReadTimeTag followed by the id, for example HAVE_READ_TIME_TAG5 for category 5.
        if (messageType != 113L) {
            // 保存已读到的最新条目的时间
            List<MessageTO> cachedMessages = DatabaseUtil.getInstance(context).getMessagesByCategory(String.valueOf(messageType));
            // With an empty cache, lastReadTime keeps its previous value (0 at first), and that
            // value is still saved below.
            if (cachedMessages.size() > 0) {
                // The publish time of the first cached entry is taken as the latest read time.
                lastReadTime = cachedMessages.get(0).getPublishTime();
            }
            Util.sharedPreferencesSave(haveReadTimeTag + messageType, lastReadTime, context);
        }
    }

    /**
     * 将long型的毫秒时间戳转化为阅读的有意义时间样式
     * @param time long毫秒时间戳
     * @return 格式化后的时间字符串
     */
    private static String formatTime(long time) {
        // A new SimpleDateFormat is made per call, and the format uses the device's default time
        // zone.
        SimpleDateFormat sDateFormat = null;
        String timeString = null;
        try {
            Date date = new Date(time);
            // Example: in UTC, time 0 formats as 1970-01-01 00:00. On an exception the method
            // returns null, and TextView.setText shows null as empty text.
            sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timeString = sDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            timeString = null;
        }
        return timeString;
    }

    /**
     * Wraps each announcement in a SystemMessageTO holding a MessageTO of business category 113.
     * The result replaces whatever the database stores under category "113".
     */
    private void saveAnnouncements(List<AnnouncementDetailTO> announcements) {
        List<SystemMessageTO> announcements2SystemMessages = new ArrayList<SystemMessageTO>();
        for (int i = 0; i < announcements.size(); i++) {
            SystemMessageTO systemMessage = new SystemMessageTO();
            MessageTO message = new MessageTO();
            message.setBusinessCategory(113);
            message.setTitle(announcements.get(i).getTitle());
            message.setContentText(announcements.get(i).getContentText());
            message.setContent(announcements.get(i).getContent());
            message.setUrl(announcements.get(i).getUrl());
            message.setPublishTime(announcements.get(i).getPublishTime());
            systemMessage.setMessage(message);
            announcements2SystemMessages.add(systemMessage);
        }
        // This replaces the category's stored rows instead of adding to them.
        DatabaseUtil.getInstance(context).replaceSystemMessagesByCategory(announcements2SystemMessages, "113");
    }

    /**
     * 绑定图片附件
     * @param holder
     * @param item
     */
    private void bindImageContent(final ViewHolder holder, final MessageTO item) {
        // The action link is hidden for image attachments. Without a media URL the whole
        // attachment area is hidden, and nothing else is shown.
        holder.actionText.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(item.getMediaUrl())) {
            holder.attachmentLayout.setVisibility(View.GONE);
        } else {
            holder.attachmentLayout.setVisibility(View.VISIBLE);
            holder.attachmentIcon.setBackgroundResource(ResourceIds.drawable.image_attachment_bg);
            holder.attachmentIcon.setImageResource(ResourceIds.drawable.image_attachment_icon);
            holder.attachmentIcon.setScaleType(ImageView.ScaleType.CENTER);
            // The image icon is centered with a 4 dp left inset. These values are set on every
            // bind because bindVoiceContent sets its own scale type and padding on the same
            // recycled view.
            int padding = Util.dip2px(context, 4.0F);
            holder.attachmentIcon.setPadding(padding, 0, 0, 0);
            holder.attachmentIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            // 同时显示时长、尺寸
            holder.durationText.setText(Util.getDurationString(item.getMediaDuration()));
            // sizeText is shown again here because bindVoiceContent hides it for voice rows that
            // may have used this view before.
            holder.sizeText.setVisibility(View.VISIBLE);
            holder.sizeText.setText(Formatter.formatFileSize(context, item.getMediaFileSize()));
        }
    }

    /**
     * 绑定声音控制播放
     * @param holder
     * @param message
     */
    private void bindVoiceContent(final ViewHolder holder, final MessageTO message) {
        // 如果是声音则不显示跳转
        holder.actionText.setVisibility(View.INVISIBLE);
        // No media URL means there is nothing to play, so the attachment area is hidden.
        if (TextUtils.isEmpty(message.getMediaUrl())) {
            holder.attachmentLayout.setVisibility(View.GONE);
        } else {
            holder.attachmentLayout.setVisibility(View.VISIBLE);
            // 播放的时候的动画
            holder.attachmentIcon.setBackgroundResource(ResourceIds.drawable.voice_attachment_bg);
            // The image is set on each bind, so every row gets its own animation drawable to start
            // and stop.
            holder.attachmentIcon.setImageResource(ResourceIds.drawable.voice_playing_anim);
            holder.attachmentIcon.setScaleType(ImageView.ScaleType.FIT_START);
            int padding = Util.dip2px(context, 8.0F);
            // The left padding is one and a half times the others. Example: if 8 dp comes to 24
            // px, the left is 24 / 2 + 24 = 36 and the other sides are 24.
            holder.attachmentIcon.setPadding(padding / 2 + padding, padding, padding, padding);
            // The cast expects the resource set just above to be an animation drawable, and the
            // click listener below keeps a reference to it.
            final AnimationDrawable animation = (AnimationDrawable) holder.attachmentIcon.getDrawable();
            final VoiceManager voiceManager = VoiceManager.getInstance();
            // Playback state is matched by the local file path derived from the message id, so a
            // recycled row shows the animation of its own message only.
            final String localPath = VoiceManager.getLocalPath(message.getId());
            // 正在播放时显示动画
            if (AudioUtil.isPlaying(localPath)) {
                animation.start();
            } else {
                animation.stop();
                // Stopping alone would leave the animation on whatever frame it reached, so it is
                // reset to frame 0, the idle look.
                animation.selectDrawable(0);
            }
            holder.attachmentIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tap toggles playback: if this message's file is playing it is stopped
                    // and reset; otherwise the message and its animation are handed to
                    // VoiceManager to play.
                    if (AudioUtil.isPlaying(localPath)) {
                        AudioUtil.stopPlaying();
                        animation.stop();
                        animation.selectDrawable(0);
                    } else {
                        voiceManager.play(message, animation);
                    }
                }
            });
            holder.durationText.setText(Util.getDurationString(message.getMediaDuration()));
            // Voice rows show a duration but no size.
            holder.sizeText.setVisibility(View.GONE);
        }
    }

    public final void setHtmlText(final TextView textView, final String html) {
        // The plain parse is shown right away, and the image-loaded version replaces it later.
        // When the row is recycled, this call runs again with new html; the view is tagged with
        // its html, so a post of an older thread that lands afterwards leaves the row alone.
        textView.setTag(html);
        textView.setText(Html.fromHtml(html));
        // The movement method is what makes links in the text respond to taps; it is given
        // drogueMenuFragment to open them.
        textView.setMovementMethod(new UrlLinkMovementMethod(drogueMenuFragment));
        // 在后台线程加载图片并替换链接点击处理
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The second parse runs off the main thread because its ImageGetter opens a
                // network stream for each image in the html.
                SpannableStringBuilder htmlSpannable = (SpannableStringBuilder) Html.fromHtml(html, new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = null;
                        InputStream is = null;
                        try {
                            URL url = new URL(source);
                            is = (InputStream) url.getContent();
                            drawable = Drawable.createFromStream(is, "src");
                            // 按TextView宽度缩放图片
                            int resultWidth = textView.getWidth() - Util.dip2px(context, 15.0F);
                            int resultHeight = drawable.getIntrinsicHeight() * resultWidth / drawable.getIntrinsicWidth();
                            drawable.setBounds(0, -(int) (resultHeight * 0.2), resultWidth, resultHeight);
                            is.close();
                        } catch (Exception e) {
                            drawable = null;
                            // A stream opened before the failure is closed as well.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (Exception closeError) {
                                }
                            }
                        }
                        return drawable;
                    }
                }, null);
                // 获取Url
                Object[] urlSpans = htmlSpannable.getSpans(0, htmlSpannable.length(), Object.class);
                for (int i = 0; i < urlSpans.length; i++) {
                    if (urlSpans[i] instanceof URLSpan) {
                        URLSpan span = (URLSpan) urlSpans[i];
                        int start = htmlSpannable.getSpanStart(span);
                        int end = htmlSpannable.getSpanEnd(span);
                        // A ClickableSpan is laid over the same range so a tap goes through
                        // the float menu instead of the default URL handling. The open is skipped
                        // when drogueMenuFragment is null.
                        htmlSpannable.setSpan(new ClickableSpan() {

                            @Override
                            public void onClick(View widget) {
                                if (drogueMenuFragment != null) {
                                    drogueMenuFragment.openLinkOrToast("", span.getURL(), "");
                                }
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // The finished text is posted to the view's thread, because the view may only be
                // changed there.
                textView.post(new Runnable() {

                    @Override
                    public void run() {
                        if (!html.equals(textView.getTag())) {
                            return;
                        }
                        textView.setText(htmlSpannable);
                        // The movement method is set again together with the new text, so the
                        // laid-over spans get taps.
                        textView.setMovementMethod(new UrlLinkMovementMethod(drogueMenuFragment));
                    }
                });
            }
        }).start();
    }

    /**
     * 系统消息适配器
     */
    final class SystemMessageAdapter extends BaseAdapter {

        /**
         * Created at the first inflation of a row and reused for later ones.
         */
        LayoutInflater inflater;

        @Override
        public final boolean isEnabled(int position) {
            return false;
        }

        @Override
        public final boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public final int getCount() {
            // Reads the fragment's systemItems directly, so the handler's clear and addAll show up
            // after notifyDataSetChanged.
            return systemItems.size();
        }

        @Override
        public final Object getItem(int position) {
            return systemItems.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The position is used as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            final MessageTO message = systemItems.get(position).getMessage();
            ViewHolder holder;
            if (!message.isRead()) {
                message.getPublishTime();
                Util.getFromSharedPreferences(haveReadTimeTag + messageType, context, 0L);
            }
            // New rows look up their child views once into a ViewHolder stored as the tag, and
            // recycled rows take the holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                inflater = LayoutInflater.from(context);
                // Inflating with a null parent means the row's root layout parameters in the
                // layout file are not applied against the list.
                convertView = inflater.inflate(ResourceIds.layout.message_item, null);
                holder.contentText = (TextView) convertView.findViewById(ResourceIds.id.item_content);
                holder.titleText = (TextView) convertView.findViewById(ResourceIds.id.item_title);
                holder.timeText = (TextView) convertView.findViewById(ResourceIds.id.item_time);
                holder.avatar = (CircleRoundImageView) convertView.findViewById(ResourceIds.id.item_avatar);
                holder.actionText = (TextView) convertView.findViewById(ResourceIds.id.item_action);
                holder.attachmentLayout = convertView.findViewById(ResourceIds.id.item_attachment);
                holder.attachmentIcon = (ImageView) convertView.findViewById(ResourceIds.id.item_attachment_icon);
                holder.durationText = (TextView) convertView.findViewById(ResourceIds.id.item_duration);
                holder.sizeText = (TextView) convertView.findViewById(ResourceIds.id.item_size);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The avatar comes from the category's icon URL, with a placeholder while it loads, or
            // a built-in system avatar when the category has no icon.
            if (centerMessage.getIcon() == null) {
                holder.avatar.setImageResource(ResourceIds.drawable.system_avatar);
            } else {
                ImageLoader.load(context, holder.avatar, centerMessage.getIcon(), ResourceIds.drawable.avatar_placeholder, false);
            }
            // 设置标题
            holder.titleText.setText(message.getTitle());
            // 设置文本
            if (message.getContent() != null) {
                // Html content goes through setHtmlText. Plain text clears the view's tag, so an
                // html post still pending for this recycled view sees a mismatch and leaves the
                // new text alone.
                setHtmlText(holder.contentText, message.getContent());
            } else {
                holder.contentText.setTag(null);
                holder.contentText.setText(message.getContentText());
            }
            // 设置文字颜色
            holder.titleText.setTextColor(Color.parseColor("#666666"));
            holder.contentText.setTextColor(Color.parseColor("#666666"));
            // 设置时间戳
            holder.timeText.setText(formatTime(message.getPublishTime()));
            // mediaType 1 and 2 pick the voice and image bindings. Any other value is treated as a
            // text message, whose only extra is the action link.
            if (message.getMediaType() == 1) { // 声音
                bindVoiceContent(holder, message);
            } else if (message.getMediaType() == 2) { // 图片
                bindImageContent(holder, message);
            } else { // 文字
                // Text rows hide the attachment area, because a recycled view may still show one
                // from a voice or image row.
                holder.attachmentLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(message.getUrl())) {
                    holder.actionText.setVisibility(View.INVISIBLE);
                } else {
                    holder.actionText.setVisibility(View.VISIBLE);
                    // The listener is attached again on each bind so that it captures this
                    // position's message, not the message of the row the view showed before.
                    holder.actionText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (drogueMenuFragment != null) {
                                drogueMenuFragment.openLinkOrToast("", message.getUrl(), "");
                            }
                        }
                    });
                    holder.actionText.setText(ResourceIds.string.message_action);
                }
            }
            // A long press copies the displayed content, including html already turned into text,
            // to the clipboard. Empty text is skipped.
            holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (!TextUtils.isEmpty(holder.contentText.getText())) {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(holder.contentText.getText());
                        Util.showToast(context, "消息内容已复制到粘贴板!");
                    }
                    // Returning false leaves the long press unconsumed, so the view's default
                    // long-press handling still runs after the copy.
                    return false;
                }
            });
            holder.titleText.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (!TextUtils.isEmpty(holder.titleText.getText())) {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(holder.titleText.getText());
                        Util.showToast(context, "消息内容已复制到粘贴板!");
                    }
                    return false;
                }
            });
            // 设置点击事件
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MessageTO message = systemItems.get(position).getMessage();
                    if (messageType != 113L) {
                        message.isRead();
                    }
                }
            };
            convertView.setOnClickListener(clickListener);
            holder.titleText.setOnClickListener(clickListener);
            holder.contentText.setOnClickListener(clickListener);
            return convertView;
        }
    }

    /**
     * 公告适配器
     */
    final class AnnouncementAdapter extends BaseAdapter {

        LayoutInflater inflater;

        @Override
        public final boolean isEnabled(int position) {
            return false;
        }

        @Override
        public final boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public final int getCount() {
            // Reads announcementItems directly, in the same way SystemMessageAdapter reads
            // systemItems.
            return announcementItems.size();
        }

        @Override
        public final Object getItem(int position) {
            return announcementItems.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // The holder is final because the title's long-press listener below reads it.
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(ResourceIds.layout.message_item, null);
                holder.contentText = (TextView) convertView.findViewById(ResourceIds.id.item_content);
                holder.titleText = (TextView) convertView.findViewById(ResourceIds.id.item_title);
                holder.timeText = (TextView) convertView.findViewById(ResourceIds.id.item_time);
                holder.avatar = (CircleRoundImageView) convertView.findViewById(ResourceIds.id.item_avatar);
                holder.actionText = (TextView) convertView.findViewById(ResourceIds.id.item_action);
                holder.attachmentLayout = convertView.findViewById(ResourceIds.id.item_attachment);
                holder.attachmentIcon = (ImageView) convertView.findViewById(ResourceIds.id.item_attachment_icon);
                holder.durationText = (TextView) convertView.findViewById(ResourceIds.id.item_duration);
                holder.sizeText = (TextView) convertView.findViewById(ResourceIds.id.item_size);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Announcement items are plain MessageTO objects, without the SystemMessageTO wrapper
            // that system rows unwrap.
            final MessageTO message = announcementItems.get(position);
            // 设置头像
            holder.avatar.setImageResource(ResourceIds.drawable.announcement_avatar);
            // 设置标题
            holder.titleText.setText(message.getTitle());
            // 设置文本
            if (message.getContent() != null) {
                setHtmlText(holder.contentText, message.getContent());
            } else {
                // Clearing the tag stops a pending setHtmlText post from replacing this plain
                // text.
                holder.contentText.setTag(null);
                holder.contentText.setText(message.getContentText());
            }
            // 设置文字颜色
            holder.titleText.setTextColor(Color.parseColor("#666666"));
            holder.contentText.setTextColor(Color.parseColor("#666666"));
            // 设置时间戳
            holder.timeText.setText(formatTime(message.getPublishTime()));
            if (message.getMediaType() == 1) { // 声音
                bindVoiceContent(holder, message);
            } else if (message.getMediaType() == 2) { // 图片
                bindImageContent(holder, message);
            } else {// 文字
                // As with system rows, a text announcement shows the action link only when it has
                // a URL.
                holder.attachmentLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(message.getUrl())) {
                    holder.actionText.setVisibility(View.INVISIBLE);
                } else {
                    holder.actionText.setVisibility(View.VISIBLE);
                    holder.actionText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (drogueMenuFragment != null) {
                                drogueMenuFragment.openLinkOrToast("", message.getUrl(), "");
                            }
                        }
                    });
                    holder.actionText.setText(ResourceIds.string.message_action);
                }
            }
            // Only the title can be copied on announcement rows, and it is copied even when empty.
            holder.titleText.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(holder.titleText.getText());
                    Util.showToast(context, "消息内容已复制到粘贴板!");
                    // Returning true consumes the long press, unlike the system rows, so no
                    // default long-press handling follows.
                    return true;
                }
            });
            return convertView;
        }
    }

    /**
     * ViewHolder
     */
    final class ViewHolder {

        /**
         * The views are kept here so that each bind skips the findViewById lookups. Both adapters
         * fill and use the same holder type.
         */
        TextView timeText;
        CircleRoundImageView avatar;
        TextView titleText;
        TextView contentText;
        TextView actionText;
        View extraView;
        View attachmentLayout;
        TextView durationText;
        TextView sizeText;
        ImageView attachmentIcon;
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped when the view goes away, so audio started from a row does not keep
        // playing after the list is gone.
        AudioUtil.stopPlaying(); // 停止播放
        super.onDestroyView();
    }
}
