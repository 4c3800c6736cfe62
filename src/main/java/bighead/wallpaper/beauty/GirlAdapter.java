package bighead.wallpaper.beauty;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import bighead.wallpaper.picture.PictureSelector;
import cn.elrimex.utils.BitmapUtil;

class GirlAdapter extends BaseAdapter {

  final ChooseGirlActivity activity;

  GirlAdapter(ChooseGirlActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.girls.size();
  }

  @Override
  public Object getItem(int position) {
    return activity.girls.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RelativeLayout layout;
    if (convertView == null) {
      layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.griditem, null);
    } else {
      layout = (RelativeLayout) convertView;
    }
    ImageView imageView = layout.findViewById(R.id.girl_image);
    // The image comes from PictureSelector's static list, not activity.girls, so init must have
    // loaded the same order.
    Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + PictureSelector.getResId(position));
    // Cell side is a third of the screen minus 10 px, for example 720 gives 230. The bitmap
    // decodes at a quarter width, 180.
    imageView.setLayoutParams(new RelativeLayout.LayoutParams(activity.screenWidth / 3 - 10, activity.screenWidth / 3 - 10));
    imageView.setImageBitmap(BitmapUtil.loadScaledBitmap(activity, uri, activity.screenWidth / 4, activity.screenWidth / 4));
    View view = layout.findViewById(R.id.girl_choosed);
    if (activity.girls.get(position).selected) {
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.INVISIBLE);
    }
    return layout;
  }

}
