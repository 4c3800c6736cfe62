package bighead.wallpaper.beauty;

import android.view.View;
import android.widget.AdapterView;

final class GirlClickListener implements AdapterView.OnItemClickListener {

  final ChooseGirlActivity activity;

  GirlClickListener(ChooseGirlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View itemView, int position, long id) {
    activity.girls.get(position).selected = !activity.girls.get(position).selected;
    View view = itemView.findViewById(R.id.girl_choosed);
    if (activity.girls.get(position).selected) {
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.INVISIBLE);
    }
  }

}
