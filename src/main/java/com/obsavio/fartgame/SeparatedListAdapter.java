package com.obsavio.fartgame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * List adapter made of sections: each shows a header row from list_header with its title, then
 * the rows of the section's own adapter.
 */
public class SeparatedListAdapter extends BaseAdapter {

	private final Map<String, Adapter> secciones = new LinkedHashMap<String, Adapter>();
	private final ArrayAdapter<String> cabeceras;
	private final static int TIPO_CABECERA = 0;

	public SeparatedListAdapter(Context context) {
		cabeceras = new ArrayAdapter<String>(context, R.layout.list_header, R.id.list_header_title);
	}

	public void addSection(String seccion, Adapter adapter) {
		cabeceras.add(seccion);
		secciones.put(seccion, adapter);
	}

	public Object getItem(int position) {
		for (String seccion : secciones.keySet()) {
			Adapter adapter = secciones.get(seccion);
			int tamanyo = adapter.getCount() + 1;
			if (position == 0)
				return seccion;
			if (position < tamanyo)
				return adapter.getItem(position - 1);
			position -= tamanyo;
		}
		return null;
	}

	public int getCount() {
		int total = 0;
		for (Adapter adapter : secciones.values())
			total += adapter.getCount() + 1;
		return total;
	}

	@Override
	public int getViewTypeCount() {
		int total = 1;
		for (Adapter adapter : secciones.values())
			total += adapter.getViewTypeCount();
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		int tipo = 1;
		for (Adapter adapter : secciones.values()) {
			int tamanyo = adapter.getCount() + 1;
			if (position == 0)
				return TIPO_CABECERA;
			if (position < tamanyo)
				return tipo + adapter.getItemViewType(position - 1);
			position -= tamanyo;
			tipo += adapter.getViewTypeCount();
		}
		return -1;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int numeroseccion = 0;
		for (Adapter adapter : secciones.values()) {
			int tamanyo = adapter.getCount() + 1;
			if (position == 0)
				return cabeceras.getView(numeroseccion, convertView, parent);
			if (position < tamanyo)
				return adapter.getView(position - 1, convertView, parent);
			position -= tamanyo;
			numeroseccion++;
		}
		return null;
	}
}
