/*
 * Feeds a RecyclerView that lists either order cards or product cards, optionally framed by a
 * search entrance row at the top and a footer row at the bottom. setData copies the two lists and
 * a Params object into the adapter, and Params decides which list is shown, which extra rows exist
 * and what the footer displays. getItemViewType maps each adapter position to one of four view
 * types, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it
 * from the list item at that position, shifted by the entrance row. Every holder forwards taps to
 * one shared OrderClickListener, captured when the row is bound. Params is only assigned in
 * setData, so setData has to run before the list asks for its item count.
 */
package ctrip.android.imkit.widget.dialog.orders;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.IMFontStyle;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.ChatClickableSpan;
import ctrip.android.imkit.widget.ChatMultiSpan;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.chat.ChatUserProductCardHolder;
import ctrip.android.imkit.widget.chat.LinkTextViewMovementMethod;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.List;

import accessibility.AccessibilityHelper;

public class IMKitOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Robust patch slot. When it holds a patch that supports a method, the PatchProxy check at the
     * top of that method returns the patch result and skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View type values. TYPE_ORDER and TYPE_PRODUCT also serve as Params.defaultItemType, which
     * chooses the data list that fills the rows between the optional entrance and footer.
     */
    public static final int TYPE_ORDER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_SEARCH_ENTRANCE = 2;
    public static final int TYPE_PRODUCT = 3;

    private LayoutInflater inflater;
    /**
     * These are adapter-owned copies that setData refills. Only one of the two is shown, as chosen
     * by params.defaultItemType.
     */
    private List<AIOrderInfo> mOrderData;
    private List<AIProductInfo> mProductData;
    /**
     * Null until setData runs, yet getItemCount, getItemViewType and both data lookups read it.
     */
    private Params params;
    /**
     * Shared by all rows. Each bind hands it to that row's click handlers.
     */
    private OrderClickListener scoreClickListener;

    public IMKitOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Adds one row when a footer is shown and none otherwise.
     */
    private int footerOffset() {
        return params.showFooter ? 1 : 0;
    }

    /**
     * The search entrance takes position 0, so data indexes are shifted down by this amount.
     */
    private int searchEntranceOffset() {
        return params.showSearchHistoryEntrance ? 1 : 0;
    }

    @Override public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40800, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Counts only the list selected by defaultItemType. Example: TYPE_ORDER with 3 orders and
        // both entrance and footer on gives 3 + 1 + 1 = 5 rows. With an empty list and only
        // showFooter on, the count is 1, so the footer alone can show the empty or failure state.
        int count = params.defaultItemType == TYPE_PRODUCT ? Utils.getListSize(mProductData) : Utils.getListSize(mOrderData);
        return count + footerOffset() + searchEntranceOffset();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 40799, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The entrance test comes first, so position 0 is the entrance even when it is also the
        // last row. With both flags on there are at least two rows, so the two rows never collide.
        if (position == 0 && params.showSearchHistoryEntrance) {
            return TYPE_SEARCH_ENTRANCE;
        }
        if (position == getItemCount() - 1 && params.showFooter) {
            return TYPE_FOOTER;
        }
        // Every other position is a data row. In the five-row example, positions 1 to 3 are orders
        // and 4 is the footer.
        return params.defaultItemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 40798, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}).isSupported) {
            return;
        }
        // The type decides the cast. It matches because RecyclerView hands back a holder that
        // onCreateViewHolder built for the same type.
        final int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            ((FooterViewHolder) viewHolder).onBind(position, scoreClickListener);
        } else if (type == TYPE_SEARCH_ENTRANCE) {
            ((SearchEntranceHolder) viewHolder).onBind(scoreClickListener);
        } else if (type == TYPE_PRODUCT) {
            ((ProductViewHolder) viewHolder).onBind(position, params, getProdItemData(position), scoreClickListener);
        } else {
            ((OrderViewHolder) viewHolder).onBind(position, getItemCount(), getOrderItemData(position), scoreClickListener);
        }

    }

    /**
     * Maps an adapter position to an order, or returns null for the entrance or footer row. With
     * the entrance shown, position 1 reads mOrderData index 0. onBindViewHolder only asks for data
     * rows, so it never gets the null.
     */
    private AIOrderInfo getOrderItemData(final int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 40801, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return (AIOrderInfo) proxyResult.result;
        }
        if (position == 0 && params.showSearchHistoryEntrance || position == getItemCount() - 1 && params.showFooter) {
            return null;
        }
        final int newPosition = position - searchEntranceOffset();
        return mOrderData.get(newPosition);
    }

    /**
     * Same mapping as getOrderItemData, but over mProductData. It is used when defaultItemType is
     * TYPE_PRODUCT.
     */
    private AIProductInfo getProdItemData(final int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 40802, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return (AIProductInfo) proxyResult.result;
        }
        if (position == 0 && params.showSearchHistoryEntrance || position == getItemCount() - 1 && params.showFooter) {
            return null;
        }
        final int newPosition = position - searchEntranceOffset();
        return mProductData.get(newPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(type)}, this, changeQuickRedirect, false, 40797, new Class[]{ViewGroup.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        if (type == TYPE_FOOTER) {
            // The footer holder keeps the Params passed here and reads its flags again on every
            // bind.
            final View footerView = inflater.inflate(R.layout.imkit_pop_order_footer, viewGroup, false);
            return new FooterViewHolder(footerView, params);
        } else if (type == TYPE_SEARCH_ENTRANCE) {
            final View searchEntranceView = inflater.inflate(R.layout.imkit_pop_order_search_entrance, viewGroup, false);
            return new SearchEntranceHolder(searchEntranceView);
        } else if (type == TYPE_PRODUCT) {
            final View prodItemView = inflater.inflate(R.layout.imkit_pop_product_item, viewGroup, false);
            return new ProductViewHolder(prodItemView);
        } else {
            // Any type other than footer, entrance or product, TYPE_ORDER included, gets an order
            // row.
            final View itemView = inflater.inflate(R.layout.imkit_pop_order_item, viewGroup, false);
            return new OrderViewHolder(itemView);
        }
    }

    public void setData(List<AIOrderInfo> orderList, List<AIProductInfo> productList, Params params) {
        if (PatchProxy.proxy(new Object[]{orderList, productList, params}, this, changeQuickRedirect, false, 40796, new Class[]{List.class, List.class, Params.class}).isSupported) {
            return;
        }
        // The lists are created on the first call, then cleared and refilled on each call, so the
        // adapter keeps its own list objects rather than the caller's. Null or empty input leaves
        // a list empty.
        if (mOrderData == null) {
            mOrderData = new ArrayList<>();
        }
        mOrderData.clear();
        if (!Utils.emptyList(orderList)) {
            mOrderData.addAll(orderList);
        }
        if (mProductData == null) {
            mProductData = new ArrayList<>();
        }
        mProductData.clear();
        if (!Utils.emptyList(productList)) {
            mProductData.addAll(productList);
        }
        // A null Params falls back to the defaults: order rows, no entrance and no footer.
        this.params = params == null ? new Params() : params;
        // A full refresh is needed because the row count and every view type may change together.
        notifyDataSetChanged();
    }

    public void setOrderClickListener(OrderClickListener listener) {
        // This triggers no refresh. Holders capture the listener when bound, so rows already on
        // screen keep the old one until they are bound again.
        this.scoreClickListener = listener;
    }

    /**
     * Row for one AIOrderInfo, showing title, description with price, status and an optional icon.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private IMTextView orderTitle;
        private IMTextView orderSubTitle1;
        private IMTextView orderStatus;
        private IMTextView orderPrice;
        private IMImageView orderBu;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderTitle = itemView.findViewById(R.id.order_title);
            orderTitle.setTextBold(IMFontStyle.MEDIUM);
            orderSubTitle1 = itemView.findViewById(R.id.order_subtitle1);
            orderStatus = itemView.findViewById(R.id.order_status);
            orderStatus.setTextBold(IMFontStyle.MEDIUM);
            orderPrice = itemView.findViewById(R.id.order_price);
            orderPrice.setTextBold(IMFontStyle.BOLD);
            // The price view starts hidden and onBind never sets its text.
            orderPrice.setVisibility(View.GONE);
            orderBu = itemView.findViewById(R.id.pop_order_bu);
        }

        /**
         * position is the adapter position, not the list index, and it is what onClickOrder
         * receives. With the entrance row shown, the first order reports 1.
         */
        public void onBind(final int position, final int itemCount, final AIOrderInfo orderInfo, OrderClickListener listener) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(itemCount), orderInfo, listener}, this, changeQuickRedirect, false, 40807, new Class[]{Integer.TYPE, Integer.TYPE, AIOrderInfo.class, OrderClickListener.class}).isSupported) {
                return;
            }
            orderTitle.setText(orderInfo.title);
            orderSubTitle1.setText(orderInfo.getDescAndPrice());
            IMViewUtil.setText(orderStatus, orderInfo.status, true);
            // The icon is hidden when there is no URL and shown otherwise. Both branches set
            // visibility because a recycled row may still carry the previous order's state.
            if (TextUtils.isEmpty(orderInfo.getIconUrl())) {
                orderBu.setVisibility(View.GONE);
            } else {
                orderBu.setVisibility(View.VISIBLE);
                // The loader also receives the current right-to-left setting from IMLocaleUtil.
                IMImageLoaderUtil.displayCommonImg(orderInfo.getIconUrl(), orderBu, IMLocaleUtil.isRTLOpen());
            }

            // Each bind sets a new listener, replacing the one for the order this view showed
            // before. It captures this order and this position.
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40808, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onClickOrder(orderInfo, position);
                    }
                }
            });
            // Built after the texts are set, so the spoken label matches the row: status, price,
            // title and subtitle joined by single spaces.
            final String semantic = orderStatus.getText().toString() + " " + orderPrice.getText().toString() + " " + orderTitle.getText().toString() + " " + orderSubTitle1.getText().toString();
            AccessibilityHelper.setAccessibleButton(itemView, semantic);
        }
    }

    /**
     * Row for one AIProductInfo, showing image, title, score, zone, author and avatar.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private IMTextView prodTitle;
        private IMTextView prodScore;
        private IMTextView prodLocation;
        private IMKitFontView prodLocIcon;
        private IMTextView prodAuthor;
        private IMImageView prodImg;
        private IMTextView prodPrice;
        private IMImageView prodAuthorAvatar;
        private View prodContent;

        public ProductViewHolder(View itemView) {
            super(itemView);
            prodContent = itemView.findViewById(R.id.prod_content);
            prodTitle = itemView.findViewById(R.id.prod_title);
            prodTitle.setTextBold(IMFontStyle.MEDIUM);
            prodScore = itemView.findViewById(R.id.prod_score);
            prodLocation = itemView.findViewById(R.id.prod_location);
            prodLocIcon = itemView.findViewById(R.id.prod_location_icon);
            prodLocIcon.setCode(IconFontUtil.icon_more_location);
            prodAuthorAvatar = itemView.findViewById(R.id.prod_author_avatar);
            prodAuthor = itemView.findViewById(R.id.prod_author);
            prodImg = itemView.findViewById(R.id.prod_img);
            prodPrice = itemView.findViewById(R.id.prod_price);
        }

        public void onBind(final int position, Params params, final AIProductInfo prodInfo, OrderClickListener listener) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), params, prodInfo, listener}, this, changeQuickRedirect, false, 40809, new Class[]{Integer.TYPE, Params.class, AIProductInfo.class, OrderClickListener.class}).isSupported) {
                return;
            }
            prodTitle.setText(prodInfo.title);
            // The score text comes from ChatUserProductCardHolder.getScore using params.context,
            // so Params needs a context whenever product rows are shown.
            IMViewUtil.setSpannableText(prodScore, ChatUserProductCardHolder.getScore(params.context, prodInfo.getCommentScoreStr(), prodInfo.getCommentFullScoreStr(), prodInfo.commentCount), true);
            // Icon visibility follows whether zone is empty, so the location text and its icon
            // appear together. The avatar view below follows the nickname the same way.
            prodLocIcon.setVisibility(!TextUtils.isEmpty(prodInfo.zone) ? View.VISIBLE : View.GONE);
            IMViewUtil.setText(prodLocation, prodInfo.zone, true);
            if (!TextUtils.isEmpty(prodInfo.authorAvatar)) {
                IMImageLoaderUtil.displayChatAvatar(prodInfo.authorAvatar, prodAuthorAvatar);
            }
            prodAuthorAvatar.setVisibility(!TextUtils.isEmpty(prodInfo.authorNickName) ? View.VISIBLE : View.GONE);
            IMViewUtil.setText(prodAuthor, prodInfo.authorNickName, true);
            final int radius = DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2);
            final boolean isRTLOpen = IMLocaleUtil.isRTLOpen();
            // Only two of the four corner arguments get the radius: the first and third in
            // left-to-right layouts, the second and fourth in right-to-left. The rounded corners
            // therefore swap with the layout direction.
            IMImageLoaderUtil.displayImage(prodInfo.picUrl, prodImg, isRTLOpen ? 0 : radius, isRTLOpen ? radius : 0, isRTLOpen ? 0 : radius, isRTLOpen ? radius : 0);

            // The click reports params.currentTab as it was at bind time, together with the
            // product and its adapter position.
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40810, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onClickProduct(params.currentTab, prodInfo, position);
                    }
                }
            });
            // The accessibility label joins the title, score, location and price text with spaces.
            final String semantic = prodTitle.getText().toString() + " " + prodScore.getText().toString() + " " + prodLocation.getText().toString() + " " + prodPrice.getText().toString();
            AccessibilityHelper.setAccessibleButton(itemView, semantic);
        }
    }

    /**
     * Top row that opens search history. It carries no data of its own.
     */
    public static class SearchEntranceHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private IMTextView searchText;
        private IMKitFontView searchArrow;

        public SearchEntranceHolder(View view) {
            super(view);
            searchText = view.findViewById(R.id.search_text);
            searchText.setTextBold(IMFontStyle.MEDIUM);
            searchArrow = view.findViewById(R.id.search_arrow);
            searchArrow.setCode(IconFontUtil.icon_forward);
        }

        public void onBind(final OrderClickListener listener) {
            if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 40811, new Class[]{OrderClickListener.class}).isSupported) {
                return;
            }
            // A tap calls onSearchEntrance. The label read by accessibility is the search text
            // from the layout.
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40812, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onSearchEntrance();
                    }
                }
            });
            AccessibilityHelper.setAccessibleButton(itemView, searchText.getText().toString());
        }
    }

    /**
     * Last row. It shows a load failure, an empty state for the current tab and up to three hint
     * lines, each turned on by a Params flag.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private IMTextView footerAll;
        private IMTextView footerSearch;
        private IMTextView footerDesc;
        private View footerEmptyOrder;
        private View footerEmptyFavorite;
        private View footerEmptyHistory;
        private IMTextView footerEmptyTitle;
        private View footerLoadingFail;
        private View emptyContainer;
        private Params params;

        public FooterViewHolder(View itemView, Params params) {
            super(itemView);
            this.params = params;
            footerAll = itemView.findViewById(R.id.footer_all);
            footerSearch = itemView.findViewById(R.id.footer_search);
            footerDesc = itemView.findViewById(R.id.footer_desc);

            emptyContainer = itemView.findViewById(R.id.empty_container);
            // Makes the empty-state container focusable for accessibility.
            AccessibilityHelper.enableAccessibilityFocus(emptyContainer);
            footerEmptyOrder = itemView.findViewById(R.id.empty_order);
            footerEmptyFavorite = itemView.findViewById(R.id.empty_favorite);
            footerEmptyHistory = itemView.findViewById(R.id.empty_history);
            footerEmptyTitle = itemView.findViewById(R.id.empty_title);
            footerLoadingFail = itemView.findViewById(R.id.load_fail);
            // The hint lines hold a ChatClickableSpan. A movement method is what lets taps inside
            // a TextView reach such spans.
            footerAll.setMovementMethod(LinkTextViewMovementMethod.getInstance());
            footerSearch.setMovementMethod(LinkTextViewMovementMethod.getInstance());
        }

        /**
         * Builds one hint line: a bullet and space sized by ChatMultiSpan, then preMsg, then
         * linkMsg followed by " >" as a blue clickable span that calls listener. For preMsg "A "
         * and linkMsg "B" the text is "· A B >", with the link covering "B >". Empty parts are
         * skipped, but the bullet is always added.
         */
        private Spannable getText(String preMsg, String linkMsg, View.OnClickListener listener) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{preMsg, linkMsg, listener}, this, changeQuickRedirect, false, 40804, new Class[]{String.class, String.class, View.OnClickListener.class});
            if (proxyResult.isSupported) {
                return (Spannable) proxyResult.result;
            }
            SpannableStringBuilder sb = new SpannableStringBuilder();
            Spannable spannable = new SpannableString("· ");
            ChatMultiSpan span = new ChatMultiSpan(0, false, true);
            span.setSize(16, true);
            // The span end of 2 covers the bullet and the space after it.
            spannable.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(spannable);
            if (!TextUtils.isEmpty(preMsg)) {
                sb.append(preMsg);
            }
            if (!TextUtils.isEmpty(linkMsg)) {
                String text = String.format("%s >", linkMsg);
                Spannable customSpan = new SpannableString(text);
                int color = ResourceUtil.getColor(itemView.getContext(), R.color.imkit_new_msg_main_blue);
                ChatClickableSpan clickSpan = new ChatClickableSpan(listener, color);
                customSpan.setSpan(clickSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(customSpan);
            }
            return sb;
        }

        public void onBind(final int position, final OrderClickListener listener) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), listener}, this, changeQuickRedirect, false, 40803, new Class[]{Integer.TYPE, OrderClickListener.class}).isSupported) {
                return;
            }
            // Failure wins. Everything except the title and the failure view is hidden, and the
            // method returns, so no other flag is checked.
            if (params.loadingFailed) {
                footerEmptyOrder.setVisibility(View.GONE);
                footerEmptyFavorite.setVisibility(View.GONE);
                footerEmptyHistory.setVisibility(View.GONE);
                footerAll.setVisibility(View.GONE);
                footerSearch.setVisibility(View.GONE);
                footerDesc.setVisibility(View.GONE);
                footerEmptyTitle.setVisibility(View.VISIBLE);
                footerLoadingFail.setVisibility(View.VISIBLE);
                footerEmptyTitle.setText(R.string.key_im_chat_loadingfail);
                return;
            }
            // Hidden explicitly because a recycled footer may have been bound in the failed state.
            footerLoadingFail.setVisibility(View.GONE);
            if (!params.showEmptyInFooter) {
                footerEmptyOrder.setVisibility(View.GONE);
                footerEmptyFavorite.setVisibility(View.GONE);
                footerEmptyHistory.setVisibility(View.GONE);
                footerEmptyTitle.setVisibility(View.GONE);
            } else {
                // A missing tab counts as Order, so exactly one of the three empty views is
                // visible.
                final TabType tab = params.currentTab == null ? TabType.Order : params.currentTab;
                footerEmptyOrder.setVisibility(tab == TabType.Order ? View.VISIBLE : View.GONE);
                footerEmptyFavorite.setVisibility(tab == TabType.Favorite ? View.VISIBLE : View.GONE);
                footerEmptyHistory.setVisibility(tab == TabType.History ? View.VISIBLE : View.GONE);
                footerEmptyTitle.setVisibility(View.VISIBLE);
                footerEmptyTitle.setText(params.footerEmptyTitle);
            }

            if (!params.showAllOrderEntranceInFooter) {
                footerAll.setVisibility(View.GONE);
            } else {
                footerAll.setVisibility(View.VISIBLE);
                // The prefix gets a trailing space so it does not run into the link text. Tapping
                // the link calls onFooterAll.
                footerAll.setText(getText(IMTextUtil.getString(R.string.key_im_advisory_orderNotFoundDesc) + " ", IMTextUtil.getString(R.string.key_im_advisory_viewAllOrder), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40805, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        if (listener != null) {
                            listener.onFooterAll();
                        }
                    }
                }));
            }

            if (!params.showSearchOrderEntranceInFooter) {
                footerSearch.setVisibility(View.GONE);
            } else {
                footerSearch.setVisibility(View.VISIBLE);
                // Built the same way as the line above. Its link calls onFooterSearch.
                footerSearch.setText(getText(IMTextUtil.getString(R.string.key_im_oryoucantrythefollowing) + " ", IMTextUtil.getString(R.string.key_im_searchbyemailpin), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40806, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        if (listener != null) {
                            listener.onFooterSearch();
                        }
                    }
                }));
            }

            if (!params.showCommonDescEntranceInFooter) {
                footerDesc.setVisibility(View.GONE);
            } else {
                footerDesc.setVisibility(View.VISIBLE);
                // Plain text from Params, with no link.
                footerDesc.setText(params.footerCommonDesc);
            }
        }
    }

    /**
     * Display settings read by the adapter and its holders. setData swaps in a new object, and all
     * flags default to false.
     */
    public static class Params {
        /**
         * Used by product rows to build the score text.
         */
        public Context context;
        /**
         * Passed back in onClickProduct and chooses the footer's empty view. The footer treats
         * null as Order.
         */
        public TabType currentTab;
        /**
         * Expected to be TYPE_ORDER or TYPE_PRODUCT. It picks both the data list and the row
         * layout.
         */
        public int defaultItemType = TYPE_ORDER;
        public boolean showFooter;
        public boolean showAllOrderEntranceInFooter;//footer底部：查看所有有效订单
        public boolean showSearchOrderEntranceInFooter;//footer底部：尝试一下…；通过订单邮箱/手机号搜索
        public boolean showCommonDescEntranceInFooter;//footer是否展示普通的提示文案
        public boolean showEmptyInFooter;//footer上方：空提示
        public boolean showSearchHistoryEntrance;//list顶部：搜索历史记录
        public boolean loadingFailed;//当前Tab是否加载失败
        public String footerEmptyTitle;//底部几段空提示文案
        public String footerCommonDesc;//Footer的普通提示文案
    }

    /**
     * Callbacks from every row type. The pos arguments are adapter positions, which count the
     * entrance row.
     */
    public interface OrderClickListener {
        void onFooterAll();

        void onFooterSearch();

        void onSearchEntrance();

        void onClickOrder(AIOrderInfo orderInfo, int pos);

        void onClickProduct(TabType currentTab, AIProductInfo prodInfo, int pos);
    }
}
