#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: one <public> pin for each id that a holder class gives
(IdRes, LayoutRes, StringRes, DrawableRes, ColorRes, MenuRes, XmlRes, glide ViewIds) whose
resource exists in the app's or a library's res (run after a build, which unpacks the AARs to
target/aar). Pinned ids that no values file declares are declared in values/ids_pinned.xml.
Run it by hand after adding resources: python3 build/pin-ids.py"""
import glob, os, re
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
J = 'src/main/java/'
HOLDERS = {'IdRes': 'id', 'LayoutRes': 'layout', 'StringRes': 'string', 'DrawableRes': 'drawable',
           'ColorRes': 'color', 'MenuRes': 'menu', 'XmlRes': 'xml'}
pins = {}
files = [(J + 'com/garrilin/%s.java' % h, t) for h, t in HOLDERS.items()]
files.append((J + 'com/bumptech/glide/ViewIds.java', 'id'))
for path, typ in files:
    for name, val in re.findall(r'public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', open(path).read()):
        pins.setdefault(typ, {})[name] = int(val, 0)
exists, declared = {}, set()
own = 'src/main/res/values/ids_pinned.xml'
for res in ['src/main/res'] + sorted(glob.glob('target/aar/*/res')):
    for f in glob.glob(res + '/*/*'):
        d = os.path.basename(os.path.dirname(f)).split('-')[0]
        name = os.path.basename(f).split('.')[0]
        if d != 'values':
            exists.setdefault(d, set()).add(name)
        if not f.endswith('.xml') or f == own or f.endswith('values/public.xml'):
            continue
        text = open(f, errors='replace').read()
        for n in re.findall(r'@\+id/(\w+)', text):
            exists.setdefault('id', set()).add(n)
        if d == 'values':
            for tag, n in re.findall(r'<(string|color|dimen|bool|integer|style|array|string-array)\s+name="([\w.]+)"', text):
                exists.setdefault(tag, set()).add(n)
            for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="(\w+)"', text) + \
                    [(t, n) for n, t in re.findall(r'<item\s+name="(\w+)"\s+type="(\w+)"', text)]:
                exists.setdefault(t, set()).add(n)
                if t == 'id':
                    declared.add(n)
out, ids = [], []
for typ in sorted(pins):
    for name, val in sorted(pins[typ].items(), key=lambda kv: kv[1]):
        if name in exists.get(typ, ()):
            out.append('    <public type="%s" name="%s" id="0x%08x" />' % (typ, name, val))
            if typ == 'id' and name not in declared:
                ids.append('    <item type="id" name="%s" />' % name)
head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin-ids.py. -->\n<resources>\n'
open('src/main/res/values/public.xml', 'w').write(head + '\n'.join(out) + '\n</resources>\n')
open(own, 'w').write(head + '\n'.join(ids) + '\n</resources>\n')
print(len(out), 'pins,', len(ids), 'ids declared')
