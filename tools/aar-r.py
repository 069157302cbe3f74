#!/usr/bin/env python3
"""Writes an R class for each AAR of the build (classes.jar holds none): usage
aar-r.py AAR_DIR OUT_DIR [LINKED_PACKAGE...]. A linked package is left out: aapt writes its R.

Reads AndroidManifest.xml (its package) and R.txt from every AAR_DIR/*.aar. One resource name of one
type gets one id in every package, as a merged app's R gives it; ids use package byte 0x7e, so they
never meet the app's own 0x7f ids. Styleable arrays point at those attr ids (framework attrs kept).
"""
import glob, os, re, sys, zipfile

aar_dir, out_dir, linked = sys.argv[1], sys.argv[2], sys.argv[3:]
libs = []
for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if 'R.txt' not in names or 'AndroidManifest.xml' not in names:
            continue
        rtxt = z.read('R.txt').decode()
        manifest = z.read('AndroidManifest.xml').decode()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    if rtxt.strip() and package not in linked:
        libs.append((package, rtxt.splitlines()))

types, ids = [], {}


def res_id(rtype, name):
    if rtype not in types:
        types.append(rtype)
    key = (rtype, name)
    if key not in ids:
        ids[key] = 0x7e000000 | (types.index(rtype) + 1) << 16 | sum(1 for k in ids if k[0] == rtype)
    return ids[key]


classes = {}
for package, lines in libs:
    entries = classes.setdefault(package, {})
    arrays = {}
    for line in lines:
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == 'int[]':
            arrays[name] = [v.strip() for v in value.strip('{} ').split(',') if v.strip()]
        elif rtype == 'styleable':
            entries.setdefault('styleable', {})[name] = ('int', value)
        else:
            entries.setdefault(rtype, {})[name] = ('int', '0x%08x' % res_id(rtype, name))
    for name, values in arrays.items():
        attrs = {int(v[1]): k[len(name) + 1:] for k, v in entries.get('styleable', {}).items()
                 if k.startswith(name + '_') and re.fullmatch(r'\d+', v[1])}
        mapped = [v if int(v, 16) else '0x%08x' % res_id('attr', attrs[i]) for i, v in enumerate(values)]
        entries['styleable'][name] = ('int[]', '{ ' + ', '.join(mapped) + ' }')

for package, entries in classes.items():
    path = os.path.join(out_dir, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for rtype, fields in sorted(entries.items()):
            f.write('  public static final class %s {\n' % rtype)
            for name, (kind, value) in sorted(fields.items()):
                f.write('    public static final %s %s = %s;\n' % (kind, name, value))
            f.write('  }\n')
        f.write('}\n')
