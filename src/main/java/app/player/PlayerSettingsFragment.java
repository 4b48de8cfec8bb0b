/*
 * Lets the user choose which player to use for each of four kinds of content (live, VOD, series,
 * catch-up), picking from one shared list of four player names. When the view is created, the code
 * fills all four spinners from that list. It then restores each spinner's saved choice from the
 * view model's data manager and attaches listeners that write every new choice back. The stored
 * value is a position in playerNames, so the order of the names decides what each saved number
 * means.
 */
package app.player;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProviders;

import base.BaseFragment;
import app.binding.FragmentPlayerBinding;
import com.britetro.thetvplayer.R;
import app.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class PlayerSettingsFragment extends BaseFragment<FragmentPlayerBinding, PlayerViewModel> {

    /**
     * Passed to ViewModelProviders in createViewModel to build the PlayerViewModel.
     */
    ViewModelFactory viewModelFactory;
    /**
     * Set by createViewModel and read by every spinner step, so initSpinnerSelections depends on
     * it being set before the view is created.
     */
    PlayerViewModel viewModel;
    FragmentPlayerBinding binding;
    /**
     * Shared by all four adapters; a name's index is what gets saved, so reordering the list
     * changes which player a stored value selects.
     */
    private List<String> playerNames = new ArrayList<>();

    @Override
    public int getColumns() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_player;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        setupSpinners();
    }

    private void setupSpinners() {
        // Cleared first so that running this again on the same fragment does not append the four
        // names a second time.
        playerNames.clear();
        playerNames.add("VLC Player");
        playerNames.add("EXOPlayer");
        playerNames.add("MX Player");
        playerNames.add("VLC External Player");

        // All four spinners show the same names in the same order, so one position means the same
        // player in each.
        binding.liveSpinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item, playerNames));
        binding.vodSpinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item, playerNames));
        binding.seriesSpinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item, playerNames));
        binding.catchupSpinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item, playerNames));
        initSpinnerSelections();
    }

    private void initSpinnerSelections() {
        // Each stored value is used directly as a position in playerNames; for example, a stored 1
        // selects EXOPlayer.
        binding.liveSpinner.setSelection(viewModel.getDataManager().getLivePlayer());
        binding.vodSpinner.setSelection(viewModel.getDataManager().getVodPlayer());
        binding.seriesSpinner.setSelection(viewModel.getDataManager().getSeriesPlayer());
        binding.catchupSpinner.setSelection(viewModel.getDataManager().getCatchupPlayer());

        // Listeners are attached after the saved selections are restored.
        binding.liveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the position, not the name; for example, choosing MX Player stores 2.
                viewModel.getDataManager().setLivePlayer(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.vodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.getDataManager().setVodPlayer(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.seriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.getDataManager().setSeriesPlayer(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.catchupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.getDataManager().setCatchupPlayer(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Gives the live spinner the initial focus.
        binding.liveSpinner.requestFocus();
    }

    @Override
    public PlayerViewModel createViewModel() {
        // ViewModelProviders.of scopes the view model to this fragment, so repeated calls while
        // the fragment lives return the same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PlayerViewModel.class);
        return viewModel;
    }
}
