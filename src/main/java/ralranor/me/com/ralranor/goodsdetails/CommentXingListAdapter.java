/*
 * Adapter for the comment list: position 0 is drawn as the rating header and every later position
 * as a comment row. The list comes in by reference through setData and is changed only by the
 * activity, which also notifies this adapter. The context and inflater are taken when the adapter
 * is attached to a RecyclerView and dropped on detach, so creating and binding rows depends on an
 * attached adapter. The star rows of both the header and the comments light the first rank stars,
 * with rank truncated to an integer.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.CommentBean;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;
import ralranor.me.com.ralranor.util.TimeUtil;

public class CommentXingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * BASE_TYPE is returned only for a negative position.
     */
    private static final int BASE_TYPE =1;
    private static final int HEADER_TYPE=2;
    private static final int NORMAL_TYPE=3;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<CommentBean> mData;

    /**
     * Stores the caller's list without copying, so later changes by the caller are visible here
     * after a notify.
     */
    public void setData(List<CommentBean> data){
        mData=data;
    }

    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Inflation uses the RecyclerView's context, so row views follow its theme.
        mContext=recyclerView.getContext();
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    @CallSuper
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mContext=null;
        mLayoutInflater=null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than header or normal leaves the holder null.
        RecyclerView.ViewHolder viewHolder=null;
        switch (viewType){
            case HEADER_TYPE:
                View headerView=mLayoutInflater.inflate(R.layout.item_comment_xing_header,parent,false);
                viewHolder=new HeaderViewHolder(headerView);
                break;
            case NORMAL_TYPE:
                View normalView=mLayoutInflater.inflate(R.layout.item_comment_xing_normal,parent,false);
                viewHolder=new NormalViewHolder(normalView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NormalViewHolder){
            NormalViewHolder normalViewHolder=(NormalViewHolder) holder;
            // Positions index mData directly, because the header bean sits at index 0 of the same
            // list.
            CommentBean commentBean=mData.get(position);
            String name=commentBean.getUser_name();
            long addTime=commentBean.getAdd_time();
            String avatar=commentBean.getHeadimg();
            String content=commentBean.getContent();
            // The cast truncates, so a rank of 4.5 lights 4 stars.
            int rank=(int)commentBean.getComment_rank();
            String goods_attr=commentBean.getGoods_attr();

            normalViewHolder.userNameView.setText(name);
            normalViewHolder.addTimeView.setText(TimeUtil.convertTimeToFormat(addTime));
            normalViewHolder.contentView.setText(content);
            ImageLoadUtil.loadAvatar(normalViewHolder.avatarView,avatar);
            normalViewHolder.goodsAttrView.setText(goods_attr);

            // With 5 star children and rank 3, stars 0 to 2 are lit and stars 3 and 4 are grey.
            for(int p=0;p<normalViewHolder.rankContainer.getChildCount();p++){
                ImageView imageView=(ImageView) normalViewHolder.rankContainer.getChildAt(p);
                imageView.setImageResource(p<rank?R.mipmap.img_1shouye_shangpinxiangqing_xingxing:R.mipmap.img_star_grey);
            }
            String imgs=commentBean.getImgs();
            // Recycled holders still contain the previous comment's images, so they are removed
            // before new ones are added.
            normalViewHolder.imgLayout.removeAllViews();
            if(!TextUtils.isEmpty(imgs)){
                // imgs is a comma-separated list, and each entry is loaded into its own inflated
                // image view.
                String[] imgList=imgs.split(",");
                for(int j=0;j<imgList.length;j++){
                    View itemImgView=mLayoutInflater.inflate(R.layout.item_comment_img_layout,normalViewHolder.imgLayout,false);
                    ImageView commentImg=(ImageView)itemImgView.findViewById(R.id.item_comment_img);
                    ImageLoadUtil.loadImage(commentImg,imgList[j]);
                    normalViewHolder.imgLayout.addView(itemImgView);
                }
            }

        }else if(holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder=(HeaderViewHolder)holder;
            CommentBean commentBean=mData.get(position);
            // The float rank is printed with "%s", so a rank of 5 shows as "5.0".
            headerViewHolder.rankView.setText(String.format("%s",commentBean.getComment_rank()));
            int rank=(int)commentBean.getComment_rank();
            for(int i=0;i<headerViewHolder.rankContainer.getChildCount();i++){
                ImageView rankView=(ImageView)headerViewHolder.rankContainer.getChildAt(i);
                rankView.setImageResource(i<rank?R.mipmap.img_1shouye_shangpinxiangqing_xingxing:R.mipmap.img_star_grey);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null, so the adapter reports no items.
        return mData!=null?mData.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType=BASE_TYPE;
        if(position==0) viewType=HEADER_TYPE;
        else if(position>=1) viewType=NORMAL_TYPE;
        return viewType;
    }

    /**
     * Its fields are filled by the row binding through the BindView annotations, which presumably
     * happens in the BaseViewHolder constructor.
     */
    class NormalViewHolder extends BaseViewHolder {
        @BindView(R.id.commentXingHeaderItem_rankContainer)
        ViewGroup rankContainer;
        @BindView(R.id.commentXingHeaderItem_avatar)
        ImageView avatarView;
        @BindView(R.id.commentXingHeaderItem_name)
        TextView userNameView;
        @BindView(R.id.commentXingHeaderItem_addtime)
        TextView addTimeView;
        @BindView(R.id.commentXingHeaderItem_content)
        TextView contentView;
        @BindView(R.id.commentXing_img_layout)
        LinearLayout imgLayout;
        @BindView(R.id.commentXing_goods_attr)
        TextView goodsAttrView;

        NormalViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the header's star container and rank text, both filled from the rank of the bean at
     * position 0.
     */
    class HeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.commentxingHeader_rankContainer)
        ViewGroup rankContainer;
        @BindView(R.id.commentxingHeader_rank)
        TextView rankView;


        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
