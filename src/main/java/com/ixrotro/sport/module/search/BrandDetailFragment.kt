/*
 * Shows the detail page for one brand, scene or genre channel: a header with cover, name,
 * description, follow button and play button, then a two-column paged list of programs. The
 * factories store the channel kind and its bean in the arguments, and onCreate reads them back.
 * onCreateView builds the bindings and the reused adapter, and onLazyInitView wires the play,
 * refresh and load-more handlers and starts the first load through BrandDetailViewModel. That
 * model answers through four load callbacks, which fill the header, replace or append list pages
 * and choose empty views. The play button's icon and tag follow the media session extras,
 * rechecked on lazy init, on PlayTypeMsg events and through setPlayingUI and setPauseUI.
 */
package com.ixrotro.sport.module.search

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.PlayType
import com.ixrotro.sport.R
import com.ixrotro.sport.adapter.mine.MineProgramsListAdapter
import com.ixrotro.sport.databinding.FragmentBrandDetailBinding
import com.ixrotro.sport.databinding.LayoutBrandDetailContentBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.AttentionEventStateMsg
import com.ixrotro.sport.message.CollectFolderChangeMessage
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.search.vm.BrandDetailViewModel
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ixrotro.sport.widget.LavaDescDialog
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.bean.search.BrandDetailBean
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.bean.search.SceneChannelBean
import com.ralnozo.core.constant.type.FollowType
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.TextViewUtil
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.status.SinglerClickUntils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrandDetailFragment : BaseHomeTabFragment() {
    companion object {
        /**
         * Argument key for the Parcelable channel bean; the bean's class depends on the kind code
         * stored under ARGS_KEY_TYPE.
         */
        val ARGS_BEAN = "bean"

        /**
         * Channel kind codes stored under ARGS_KEY_TYPE; every type switch in this class compares
         * against these three, and any other value, including the default 0, falls to the empty
         * result.
         */
        val ARGS_SCENCE = 4
        val ARGS_GENRE = 5
        val ARGS_BRANDS = 2

        val ARGS_KEY_TYPE = "key_type"
        /**
         * Screen width in pixels, read once when the companion is initialised; it sets the cover
         * image suffix, the scroll thresholds for the title bar fade and the height taken off the
         * empty footer.
         */
        private val size = ScreenUtils.getScreenWidth(BaseApplication.getContext())

        /**
         * Builds a page with no arguments, so type stays 0; onLazyInitView then stops after the
         * header text and playback check, and no view model is created or load started.
         */
        @JvmStatic
        fun newInstance(): BrandDetailFragment {
            return BrandDetailFragment()
        }

        /**
         * Each bean overload stores its kind code next to the bean, and onCreate reads the bean
         * back only into the field matching that code.
         */
        @JvmStatic
        fun newInstance(bean: BrandBean): BrandDetailFragment {
            val fragment = BrandDetailFragment()
            val args = Bundle()
            args.putInt(ARGS_KEY_TYPE, ARGS_BRANDS)
            args.putParcelable(ARGS_BEAN, bean)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(bean: SceneChannelBean): BrandDetailFragment {
            val fragment = BrandDetailFragment()
            val args = Bundle()
            args.putInt(ARGS_KEY_TYPE, ARGS_SCENCE)
            args.putParcelable(ARGS_BEAN, bean)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(bean: GenreChannelBean): BrandDetailFragment {
            val fragment = BrandDetailFragment()
            val args = Bundle()
            args.putInt(ARGS_KEY_TYPE, ARGS_GENRE)
            args.putParcelable(ARGS_BEAN, bean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bindings are replaced on each onCreateView while the adapter is created once and kept across
     * view recreation.
     */
    lateinit var mBinding: FragmentBrandDetailBinding
    lateinit var mContentBinding: LayoutBrandDetailContentBinding
    lateinit var mMineProgramsAdapter: MineProgramsListAdapter
    /**
     * Created only in onLazyInitView after the channel bean check passes; onDestroyView and the
     * refresh handlers rely on it being there.
     */
    lateinit var mBrandDetailViewModel: BrandDetailViewModel
    private lateinit var mDisplay: TitleBarDisplay
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    /**
     * Set by the first successful detail load; focusUI does nothing until then.
     */
    lateinit var mBrandDetailBean: BrandDetailBean
    /**
     * Second adapter header holding the list title text; it is hidden when the first page fails
     * and shown again when a page arrives.
     */
    private lateinit var mHeadHintView: View

    private var sceneChannelBean: SceneChannelBean? = null
    private var genreChannelBean: GenreChannelBean? = null
    private var bean: BrandBean? = null
    /**
     * One of the ARGS_ kind codes, or 0 when no arguments were given.
     */
    var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments type stays 0, which matches no channel kind.
        type = arguments?.getInt(ARGS_KEY_TYPE) ?: 0
        if (type == ARGS_BRANDS) {
            bean = arguments?.getParcelable(ARGS_BEAN)
        } else if (type == ARGS_SCENCE) {
            sceneChannelBean = arguments?.getParcelable(ARGS_BEAN)
        } else if (type == ARGS_GENRE) {
            genreChannelBean = arguments?.getParcelable(ARGS_BEAN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The empty view and content header are inflated without a parent because the adapter, not
        // the fragment layout, attaches them as header, footer or empty view.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_brand_detail, container, false)
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, null, false)
        // The empty layout's binding gets this fragment; onClick below handles its tv_refresh id.
        mEmptyView.fragment = this
        mContentBinding = DataBindingUtil.inflate(inflater, R.layout.layout_brand_detail_content, null, false)
        mDisplay = TitleBarDisplay()
        // Starting state for the top of the list: title at alpha 0, mask-style back icon and
        // status bar selected; the scroll listener flips all of these together.
        mBinding.titleBar?.display = mDisplay
        mBinding.titleBar?.display?.setHideLine(true)
        mBinding.titleBar?.display?.setShowPlayBack(true)
        mBinding.titleBar?.display?.setShowTvTitle(true)
        mBinding.titleBar?.display?.setTitle(getName())
        this.initTitleBarListener(mBinding.titleBar)
        // Two-column grid for the program items.
        val manager = GridLayoutManager(activity, 2)
        mBinding.recyclerview.layoutManager = manager

        mBinding.recyclerview.isNestedScrollingEnabled = false
        mBinding.titleBar?.tvTitle?.setTextColor(Color.BLACK)
        mBinding.titleBar?.tvTitle?.alpha = 0f
        mBinding.statusBar.isSelected = true

        mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return_mask)

        // 拦截标题栏点击，避免传递到下层
        mBinding.titleBar?.root?.setOnClickListener { }
        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Measured lazily on the first scroll, once the bar has been laid out, and doubled; it
            // is the width of the fade band that ends at twice the screen width.
            var actionBarSize: Int = 0
            /* 总滑动距离 */
            var move: Int = size


            // move starts at the screen width and adds each dy, so it is the screen width plus the
            // distance scrolled since this listener was attached; a recreated view gets a new
            // listener starting at the screen width again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (actionBarSize == 0) {
                    actionBarSize = mBinding.titleBar?.llTitlebar?.height!!
                    actionBarSize *= 2
                }
                move += dy
                // Between 1.5 and 2 screen widths the bar fades with alpha (move - (2*size -
                // actionBarSize)) / actionBarSize. Example: size 1080 and a 100 px bar give
                // actionBarSize 200, so move 2000 gives (2000 - 1960) / 200 = 0.2 and move 2150
                // gives 0.95; below move 1960 the result is negative.
                if (move < size * 2 && move > size * 1.5) {
                    /* 根据我们设置的透明度比计算头部透明度 */
                    val scale = (move - (size * 2 - actionBarSize)) / (actionBarSize * 100f / 100f)
                    mBinding.titleBar?.llBg?.alpha = scale
                    mBinding.titleBar?.tvTitle?.alpha = scale
                } else {
                    // Past two widths the bar is made fully opaque once; the alpha check skips
                    // repeated work on later scroll events. A move of exactly 2 or 1.5 widths
                    // changes nothing.
                    if (move > size * 2 && mBinding.titleBar?.llBg?.alpha != 1f) {
                        /* 透明度尚未变为1时，切换为不透明的标题栏 */
                        mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return)
                        mBinding.titleBar?.llBg?.alpha = 1f
                        mBinding.titleBar?.tvTitle?.alpha = 1f
                        mBinding.statusBar.isSelected = false
                    } else if (move < size * 1.5) {
                        /* 透明度已为0时不再处理，否则切换为透明的标题栏 */
                        if (mBinding.titleBar?.llBg?.alpha == 0f) {
                            return
                        }
                        mBinding.titleBar?.llBg?.alpha = 0f
                        mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return_mask)
                        mBinding.titleBar?.tvTitle?.alpha = 0f
                        mBinding.statusBar.isSelected = true
                    }
                }

            }
        })

        // The adapter outlives the view. A recreated view clears the old headers before adding the
        // new content header, so headers do not stack. mHeadHintView is assigned only in this
        // block.
        if (!::mMineProgramsAdapter.isInitialized) {
            mMineProgramsAdapter = MineProgramsListAdapter(null)
            mMineProgramsAdapter.setLoadMoreView(CustomLoadMoreView())
            mMineProgramsAdapter.enableLoadMoreEndClick(true)
            mMineProgramsAdapter.addHeaderView(mContentBinding.root)
            mHeadHintView = inflater.inflate(R.layout.layout_brands_detail_header, null)
            mMineProgramsAdapter.addHeaderView(mHeadHintView)
        } else {
            mMineProgramsAdapter.removeAllHeaderView()
            mMineProgramsAdapter.addHeaderView(mContentBinding.root)
            mMineProgramsAdapter.addHeaderView(mHeadHintView)
        }
        // Both click listeners take this fragment and are set on every view creation, because the
        // content binding is new each time while the adapter is reused.
        mMineProgramsAdapter.onItemChildClickListener = BrandDetailItemChildClickListener(this)
        mContentBinding.flForce.setOnClickListener(BrandDetailViewClickListener(this))
        return mBinding.root
    }

    /**
     * This changes the play button background and the tag that the button's click reads, and only
     * when the session extras name this channel's id under the brand, scene or genre key.
     */
    fun setPlayingUI() {
        if (activity == null) return
        val mediaController = PlayingUtil.getMediaControllerCompat(activity!!)
        if (mediaController != null && mediaController.extras != null) {
            // The key check and the id check are separate: an id stored under any of the three
            // keys matches, so a genre page whose id equals the session's scene id also shows as
            // playing.
            if ((mediaController.extras.containsKey("args_b_brand_id")
                            || mediaController.extras.containsKey(MusicPlayerLibConstant.ARGS_B_SCENE_ID)
                            || mediaController.extras.containsKey(MusicPlayerLibConstant.ARGS_B_GENRE_ID))
                    && (TextUtils.equals(mediaController.extras.getString("args_b_brand_id"), getMainId())
                            || TextUtils.equals(mediaController.extras.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID), getMainId()) || TextUtils.equals(mediaController.extras.getString(MusicPlayerLibConstant.ARGS_B_GENRE_ID), getMainId()))) {
                mContentBinding.btnSerarchIndustryPlay.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.home_banner_icon_play_select))
                mContentBinding.btnSerarchIndustryPlay.tag = true
            }
        }
    }

    /**
     * Counterpart of setPlayingUI under the same key and id match: it restores the default play
     * icon and sets the tag to false, so the next tap starts playback again.
     */
    fun setPauseUI() {
        if (activity == null) return
        val mediaController = PlayingUtil.getMediaControllerCompat(activity!!)

        if (mediaController != null && mediaController.extras != null) {
            if ((mediaController.extras.containsKey("args_b_brand_id")
                            || mediaController.extras.containsKey(MusicPlayerLibConstant.ARGS_B_SCENE_ID)
                            || mediaController.extras.containsKey(MusicPlayerLibConstant.ARGS_B_GENRE_ID))
                    && (TextUtils.equals(mediaController.extras.getString("args_b_brand_id"), getMainId())
                            || TextUtils.equals(mediaController.extras.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID), getMainId()) || TextUtils.equals(mediaController.extras.getString(MusicPlayerLibConstant.ARGS_B_GENRE_ID), getMainId()))) {
                mContentBinding.btnSerarchIndustryPlay.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.player_icon_play_default_v2))
                mContentBinding.btnSerarchIndustryPlay.tag = false
            }
        }
    }

    /**
     * Unregisters the session callback registered in onLazyInitView; the check covers pages whose
     * lazy init returned before the view model was created.
     */
    override fun onDestroyView() {
        if (::mBrandDetailViewModel.isInitialized) {
            PlayingUtil.getMediaControllerCompat(_mActivity)?.unregisterCallback(mBrandDetailViewModel.mCallback)
        }
        super.onDestroyView()
    }

    /**
     * Runs once the page is first shown. The header text and play button state are set before the
     * bean check, so they apply even to a page without a valid channel; everything after it needs
     * a bean matching type.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The tag tells the play button's click handler what to do: false starts playback of this
        // list, true pauses. It is true while the session plays this channel.
        mContentBinding.btnSerarchIndustryPlay.tag = false
        // Uses the argument bean's name until a detail load replaces it through
        // getHeadName(BrandDetailBean).
        mHeadHintView.findViewById<TextView>(R.id.tv_name).text = getHeadName()
        val mediaController = PlayingUtil.getMediaControllerCompat(_mActivity)
        if (mediaController != null && mediaController.extras != null) {
            if ((mediaController.extras.containsKey("args_b_brand_id")
                            || mediaController.extras.containsKey(MusicPlayerLibConstant.ARGS_B_SCENE_ID)
                            || mediaController.extras.containsKey(MusicPlayerLibConstant.ARGS_B_GENRE_ID))
                    && (TextUtils.equals(mediaController.extras.getString("args_b_brand_id"), getMainId())
                            || TextUtils.equals(mediaController.extras.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID), getMainId()) || TextUtils.equals(mediaController.extras.getString(MusicPlayerLibConstant.ARGS_B_GENRE_ID), getMainId()))) {
                mContentBinding.btnSerarchIndustryPlay.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.home_banner_icon_play_select))
                mContentBinding.btnSerarchIndustryPlay.tag = true
            }
        }
        // Stops unless the bean for the stored kind is present, e.g. type ARGS_SCENCE with a null
        // sceneChannelBean; no handlers, adapter or load are set up then.
        if (!((type == ARGS_BRANDS && bean != null) || (type == ARGS_SCENCE && sceneChannelBean != null) || (type == ARGS_GENRE && genreChannelBean != null))) return
        mContentBinding.btnSerarchIndustryPlay.setOnClickListener {
            if (activity == null) return@setOnClickListener
            if (!(it.tag as Boolean)) {
                // A new PlayClickListener holding this fragment is built for each tap.
                PlayClickListener(this).onClick(it)
            } else {
                PlayingUtil.pause(activity!!)
            }
        }
        mContentBinding.tvIndustryName.text = getName()
        // The model's callback is registered with the session so it receives playback changes;
        // onDestroyView unregisters it.
        mBrandDetailViewModel = BrandDetailViewModel(this)
        mediaController?.registerCallback(mBrandDetailViewModel.mCallback)
        // The adapter is attached to the new RecyclerView only here, so with an invalid channel
        // the list has no adapter.
        mBinding.recyclerview.adapter = mMineProgramsAdapter
        mMineProgramsAdapter.setOnLoadMoreListener(LoadMoreListener(this))
        mBinding.swrlLayout.setOnRefreshListener {
            // A refresh pull within a second of the last accepted tap is dropped and its spinner
            // cleared.
            if (isFastClick()) {
                mBinding.swrlLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            // Page 1 makes loadSusShowList replace the list rather than append, and makes a list
            // failure show an empty view.
            mBrandDetailViewModel.page = 1
            mBrandDetailViewModel.loadBrandDetail(getMainId(), onLoadSucShowDetail = {
                mHeadHintView.findViewById<TextView>(R.id.tv_name).text = getHeadName(it)
                this.loadSusShowDetail(it)
            }, onLoadErrorDetail = { this.loadErrorShowDetail() },
                    onLoadSucList = { this.loadSusShowList(it) },
                    onLoadErrorList = { this.loadErrorList() })
        }
        // The dialog is dismissed by whichever of the detail or list callbacks runs.
        showProgreessDialog()
        mBrandDetailViewModel.loadBrandDetail(getMainId(), onLoadSucShowDetail = { this.loadSusShowDetail(it) },
                onLoadErrorDetail = { this.loadErrorShowDetail() },
                onLoadSucList = { this.loadSusShowList(it) },
                onLoadErrorList = { this.loadErrorList() })
    }

    /**
     * Detail success: keeps the bean for focusUI, then shows follow state, description, cover and
     * name. Example: bsubscribe true on a brand page sets the follow text to 已 followed by
     * getForcType's brand text.
     */
    internal fun loadSusShowDetail(brandDetailBean: BrandDetailBean) {
        mBrandDetailBean = brandDetailBean
        mHeadHintView.findViewById<TextView>(R.id.tv_name).text = getHeadName(brandDetailBean)
        dismissProgressDialog()
        mContentBinding.flForce.setSelected(mBrandDetailBean!!.bsubscribe)
        mContentBinding.tvForce.setText((if (mBrandDetailBean!!.bsubscribe) "已" else "") + getForcType())
        mBinding.swrlLayout.isRefreshing = false
        // A blank channel_name replaces the description with a placeholder built from getTypeName,
        // and no tap handler is set on it.
        if (mBrandDetailBean!!.channel_name.isBlank()) {
            mContentBinding.tvIndustryDesc.setText("暂无${getTypeName()}名称")
        } else {
            mContentBinding.tvIndustryDesc.setText(mBrandDetailBean!!.channel_desc)

            // The description opens the full-text dialog only when its tag is null or true; the
            // tag is whatever the view carries after getTextMaxEms runs.
            TextViewUtil.getTextMaxEms(mContentBinding.tvIndustryDesc, mBrandDetailBean!!.channel_desc, mBrandDetailBean!!.channel_desc)
            mContentBinding.tvIndustryDesc.setOnClickListener {
                if (it.getTag() == null || it.getTag() as Boolean) {
                    LavaDescDialog.getInstance()
                            .setActivity(activity)
                            .setTitle(mBrandDetailBean!!.channel_name)
                            .setMessage(mBrandDetailBean!!.channel_desc)
                            .setImageCover(mBrandDetailBean?.picsrc)
                            .show()
                }
            }
        }

        // Cover URL is picsrc followed by "!d", the screen width, "x" and the screen width again;
        // e.g. width 1080 yields picsrc + "!d1080x1080".
        ImageLoader.loadImageWithView(activity, brandDetailBean.picsrc + "!d" + size + "x" + size,
                mContentBinding.ivProgramCover, R.drawable.default_card_bg_color, R.drawable.default_card_bg_color)

        // The loaded channel_name replaces the argument name in both the header and the title bar.
        mContentBinding.tvIndustryName.setText(brandDetailBean.channel_name)
        mBinding.titleBar?.display?.setTitle(brandDetailBean.channel_name)
    }

    /**
     * Detail failure only sets a placeholder description; the list callbacks handle the list on
     * their own.
     */
    internal fun loadErrorShowDetail() {
        dismissProgressDialog()
        mBinding.swrlLayout.isRefreshing = false
        mContentBinding.tvIndustryDesc.setText("暂无${getTypeName()}介绍")
    }

    internal fun loadSusShowList(list: ArrayList<CollectProgramBean>) {
        // A page arrived, so the hint header hidden by a first-page failure is shown again and any
        // empty footer is removed.
        mHeadHintView.visibility = View.VISIBLE
        dismissProgressDialog()
        mMineProgramsAdapter.removeAllFooterView()
        mBinding.swrlLayout.isRefreshing = false
        mMineProgramsAdapter.setEnableLoadMore(true)

        // Local copy of the mediaController property, so the null checks below hold for the whole
        // block.
        val mediaController = mediaController
        // Items are marked only while the session plays a PlayList: each item is cleared, then the
        // one whose program_id equals the session's args_program_id is marked playing.
        if (mediaController != null && mediaController.extras != null && mediaController.extras.containsKey("args_play_type")
                && mediaController.extras.getString("args_play_type") == PlayType.PlayList.name) {
            for (i in list.indices) {
                list[i].isPlaying = false
                if (list[i].program_id == mediaController.extras.getString("args_program_id")) list[i].isPlaying = true
            }
        }
        // Page 1 replaces the data (first load, refresh or retry); later pages append and end the
        // load-more spinner.
        if (mBrandDetailViewModel.page == 1) {
            mBinding.swrlLayout.isRefreshing = false
            mMineProgramsAdapter.setNewData(list)
        } else {
            mMineProgramsAdapter.addData(list)
            mMineProgramsAdapter.loadMoreComplete()
        }
        // A page shorter than 20 items is taken as the last one. Example: 20 items keep load more
        // on; 13 items end it and turn off the tap on the end view.
        if (list.size < 20) {
            mMineProgramsAdapter.loadMoreEnd(false)
            mMineProgramsAdapter.enableLoadMoreEndClick(false)
        }
        mMineProgramsAdapter.notifyDataSetChanged()
    }

    /**
     * List failure. On page 1 the hint header is hidden and an empty view is chosen by network
     * state; on later pages only the load-more row shows the failure.
     */
    internal fun loadErrorList() {
        dismissProgressDialog()
        mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return)
        mBinding.swrlLayout.isRefreshing = false
        if (mBrandDetailViewModel.page == 1) {
            mHeadHintView.visibility = View.GONE
            if (!NetWorkUtils.isConnected()) {
                // Offline: the empty view becomes the adapter's empty view at full screen height,
                // with the refresh button that onClick handles.
                mEmptyView.root.minimumHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext())
                mEmptyView.ivIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyView.tvRefresh.setVisibility(View.VISIBLE)
                mMineProgramsAdapter.removeAllFooterView()
                mMineProgramsAdapter.setEmptyView(mEmptyView.root)
                mMineProgramsAdapter.notifyDataSetChanged()
                return
            }
            // Online but no list: the empty view goes below the headers as a footer without a
            // refresh button, its height the screen height minus the screen width; e.g. 1920 -
            // 1080 = 840 px.
            mEmptyView.root.minimumHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext()) - size
            mEmptyView.ivIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mEmptyView.tvEmptyTitle.setText(R.string.no_play_list_data_str)
            mEmptyView.tvRefresh.setVisibility(View.GONE)
            mMineProgramsAdapter.removeAllFooterView()
            mMineProgramsAdapter.addFooterView(mEmptyView.root)
            mMineProgramsAdapter.notifyDataSetChanged()
        } else {
            mMineProgramsAdapter.removeAllFooterView()
            mMineProgramsAdapter.loadMoreFail()
            mMineProgramsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs on the main thread for each PlayTypeMsg and may arrive before the view exists, hence
     * the binding checks. The button is reset to not playing first and set back to playing only
     * for a search brand, scene or genre play whose session id matches this channel, as in
     * setPlayingUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        if (!::mBinding.isInitialized) return
        if (!::mContentBinding.isInitialized) return
        mContentBinding.btnSerarchIndustryPlay.tag = false
        mContentBinding.btnSerarchIndustryPlay.setBackgroundResource(R.drawable.player_icon_play_default_v2)
        val mediaController = PlayingUtil.getMediaControllerCompat(_mActivity)
        if (msg.type == PlayType.Search_Brand.name
                || msg.type == PlayType.Search_Scene.name
                || msg.type == PlayType.Search_Genre.name
        ) {
            if (mediaController != null && mediaController.extras != null) {
                if ((mediaController.extras.containsKey("args_b_brand_id")
                                || mediaController.extras.containsKey(MusicPlayerLibConstant.ARGS_B_SCENE_ID)
                                || mediaController.extras.containsKey(MusicPlayerLibConstant.ARGS_B_GENRE_ID))
                        && (TextUtils.equals(getMainId(), mediaController.extras.getString("args_b_brand_id"))
                                || TextUtils.equals(getMainId(), mediaController.extras.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID)) || TextUtils.equals(getMainId(), mediaController.extras.getString(MusicPlayerLibConstant.ARGS_B_GENRE_ID)))) {
                    mContentBinding.btnSerarchIndustryPlay.tag = true
                    mContentBinding.btnSerarchIndustryPlay.setBackgroundResource(R.drawable.home_banner_icon_play_select)
                }
            }
        }
        // For a PlayList play the adapter gets the session's program id; any other play type calls
        // notifyStop.
        if (!::mMineProgramsAdapter.isInitialized) return
        if (msg.type == PlayType.PlayList.name) {
            if (mediaController != null && mediaController.extras != null) mMineProgramsAdapter.notifyPlay(mediaController.extras.getString("args_program_id"))
        } else {
            mMineProgramsAdapter.notifyStop()
        }
    }

    /**
     * Redraws the rows after a collect folder change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectFolderChangeMessage) {
        mMineProgramsAdapter.notifyDataSetChanged()
    }

    /**
     * Applies follow state b to the stored bean and the button, then posts AttentionEventStateMsg
     * with this channel's id, follow type and state to other subscribers. Does nothing before the
     * first detail load.
     */
    fun focusUI(b: Boolean) {
        if (!::mBrandDetailBean.isInitialized) return
        mBrandDetailBean.bsubscribe = b
        mContentBinding.flForce.setSelected(b)
        mContentBinding.tvForce.text = (if (b) "已" else "") + getForcType()
        EventBus.getDefault().post(AttentionEventStateMsg(getMainId(), getFollowType(), b))
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Retry from the empty view: offline it shows a toast and returns; otherwise it reloads
        // page 1 like the first load, without the progress dialog.
        if (view?.id == R.id.tv_refresh) {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络")
                return
            }

            mBrandDetailViewModel.page = 1
            mBrandDetailViewModel.loadBrandDetail(getMainId(), onLoadSucShowDetail = { this.loadSusShowDetail(it) }, onLoadErrorDetail = { this.loadErrorShowDetail() },
                    onLoadSucList = { this.loadSusShowList(it) },
                    onLoadErrorList = { this.loadErrorList() })
            return
        }
    }

    /**
     * Redraws the rows after a download change, once the adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        if (::mMineProgramsAdapter.isInitialized) mMineProgramsAdapter.notifyDataSetChanged()
    }

    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    /**
     * Each getter below switches on type; an unknown type or a missing bean yields an empty
     * string.
     */
    internal fun getName(): String {
        return if (type == ARGS_BRANDS) {
            bean?.channel_name ?: ""
        } else if (type == ARGS_SCENCE) {
            sceneChannelBean?.channel_name ?: ""
        } else if (type == ARGS_GENRE) {
            genreChannelBean?.channel_name?:""
        } else ""

    }

    internal fun getMainId(): String {
        return if (type == ARGS_BRANDS) {
            bean?.channel_id?:""
        } else if (type == ARGS_SCENCE) {
            sceneChannelBean?.channel_id?:""
        } else if (type == ARGS_GENRE) {
            genreChannelBean?.channel_id?:""
        } else ""
    }

    private fun getPicSrc(): String {
        return if (type == ARGS_BRANDS) {
            bean?.picsrc?:""
        } else if (type == ARGS_SCENCE) {
            sceneChannelBean?.picsrc?:""
        } else if (type == ARGS_GENRE) {
            genreChannelBean?.picsrc?:""
        } else ""
    }

    /**
     * Maps the kind to its FollowType entry; scene and genre use their own entries, and an unknown
     * kind gives an empty string.
     */
    internal fun getFollowType(): String {
        return if (type == ARGS_BRANDS) {
            FollowType.Brands.type
        } else if (type == ARGS_SCENCE) {
            FollowType.SENCE.type
        } else if (type == ARGS_GENRE) {
            FollowType.GENRE.type
        } else ""
    }

    /**
     * Brand pages use fixed text; scene and genre pages put the argument bean's channel_name
     * before a fixed suffix. The string template prints a null name as the text null.
     */
    private fun getHeadName(): String {
        return if (type == ARGS_BRANDS) {
            "品牌歌单"
        } else if (type == ARGS_SCENCE) {
            "${sceneChannelBean?.channel_name}歌单"
        } else if (type == ARGS_GENRE) {
            "${genreChannelBean?.channel_name}歌单"
        } else ""
    }

    /**
     * Same as getHeadName() but takes the name from the loaded detail.
     */
    private fun getHeadName(brandDetailBean: BrandDetailBean?): String {
        return if (type == ARGS_BRANDS) {
            "品牌歌单"
        } else if (type == ARGS_SCENCE) {
            "${brandDetailBean?.channel_name}歌单"
        } else if (type == ARGS_GENRE) {
            "${brandDetailBean?.channel_name}歌单"
        } else ""
    }

    /**
     * Declared as Any, yet each branch returns a String; it is used inside string templates for
     * the placeholder descriptions.
     */
    internal fun getTypeName(): Any {
        return if (type == ARGS_BRANDS) {
            "品牌"
        } else if (type == ARGS_SCENCE) {
            "场景"
        } else if (type == ARGS_GENRE) {
            "流派"
        } else ""
    }

    /**
     * Follow button text: one word for brands and another shared by scene and genre; focusUI and
     * loadSusShowDetail put 已 in front when followed.
     */
    internal fun getForcType(): Any {
        return if (type == ARGS_BRANDS) {
            "关注"
        } else if (type == ARGS_SCENCE) {
            "订阅"
        } else if (type == ARGS_GENRE) {
            "订阅"
        } else ""
    }

    /**
     * True when this comes within a second of the last tap SinglerClickUntils let through.
     */
    private fun isFastClick(): Boolean {
        return !SinglerClickUntils.singleClick()
    }
}
